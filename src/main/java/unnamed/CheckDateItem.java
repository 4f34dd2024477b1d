package unnamed;

import com.google.gson.annotations.SerializedName;
import com.ralrelio.xiaodupi.model.AwardModel;

/**
 * One day of the sign-in calendar ("check_date_list"): the day of the month, its date, its status
 * ("doing", "fix", "wait" or "DONE") and the award of that day. A placeholder only fills the grid
 * before the first day and after the last.
 */
public class CheckDateItem {
    @SerializedName("day")
    private int day;
    @SerializedName("date")
    private String date;
    @SerializedName("status")
    private String status = "";
    @SerializedName("award")
    private AwardModel award;

    private transient boolean placeholder;

    public CheckDateItem(int day, String date) {
        this.day = day;
        this.date = date;
    }

    public int getDay() {
        return day;
    }

    public String getDate() {
        return date;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public AwardModel getAward() {
        return award;
    }

    public boolean isPlaceholder() {
        return placeholder;
    }

    public void setPlaceholder(boolean placeholder) {
        this.placeholder = placeholder;
    }
}
