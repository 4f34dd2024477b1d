package unnamed;

import com.google.gson.annotations.SerializedName;
import com.ralrelio.xiaodupi.model.AwardModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The answer to a sign-in, a make-up sign-in or a suit cloth claim: the awards given, the streak
 * now, the price of the next make-up sign-in and the month's suit when it changed.
 */
public class SignResponse {
    @SerializedName("award_list")
    private List<AwardModel> awards = new ArrayList<>();
    @SerializedName("continuous_check_date")
    private int continueDays;
    @SerializedName("fix_check_info")
    private FixCheckInfo fixCheckInfo;
    @SerializedName("month_suit_info")
    private MonthSuitInfo suitInfo;

    public List<AwardModel> getAwards() {
        return awards;
    }

    public int getContinueDays() {
        return continueDays;
    }

    public FixCheckInfo getFixCheckInfo() {
        return fixCheckInfo;
    }

    public MonthSuitInfo getSuitInfo() {
        return suitInfo;
    }
}
