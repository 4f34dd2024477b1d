package unnamed;

import com.ralrelio.xiaodupi.model.AwardModel;

/**
 * The day's sign-in offer shown by SignInDialog: its text and the award, and whether it has been
 * claimed (shown) already, so it is offered once.
 */
public class CheckDateInfo {
    private final String content;
    private final AwardModel award;
    private boolean claimed;

    public CheckDateInfo(String content, AwardModel award) {
        this.content = content;
        this.award = award;
    }

    public String getContent() {
        return content;
    }

    public AwardModel getAward() {
        return award;
    }

    public boolean isClaimed() {
        return claimed;
    }

    public void claim() {
        claimed = true;
    }
}
