package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The sign-in page of this month: the calendar's days, the day counts, the month's suit and the
 * price of a make-up sign-in.
 */
public class SignInfo {
    @SerializedName("check_date_list")
    private List<CheckDateItem> signItems;
    @SerializedName("total_check_date")
    private int signDays;
    @SerializedName("continuous_check_date")
    private int continueDays;
    @SerializedName("month_suit_info")
    private MonthSuitInfo suitInfo;
    @SerializedName("fix_check_info")
    private FixCheckInfo fixCheckInfo;

    public List<CheckDateItem> getSignItems() {
        return signItems;
    }

    public int getSignDays() {
        return signDays;
    }

    public int getContinueDays() {
        return continueDays;
    }

    public MonthSuitInfo getSuitInfo() {
        return suitInfo;
    }

    public FixCheckInfo getFixCheckInfo() {
        return fixCheckInfo;
    }
}
