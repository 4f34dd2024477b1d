package unnamed;

/**
 * A row of a settings list: a title, the current value shown beside it, what a tap does, and a
 * red-dot count (0 shows none).
 */
public class SettingItem implements SettingsAdapter.Entry {

    /**
     * What tapping the row does, for the settings screen and the debug screen alike.
     */
    public enum Action {
        SettingBirthDay,
        SettingGender,
        SettingUid,
        SettingPhone,
        SettingEmail,
        SettingChangePassword,
        SettingProblem,
        SettingTeenagerMode,
        SettingChat,
        SettingBlockList,
        SettingClear,
        SettingRecommend,
        SettingAccountSecurity,
        SettingLoginDeviceManage,
        SettingRealNameAuthentication,
        SettingAppraise,
        SettingCheckUpdate,
        SettingDebug,
        SettingInstallSource,
        SettingNocChannel,
        SettingRedDot,
        SettingViewLog,
        SettingChangeEnv,
        SettingWebDebug
    }

    public final String title;
    public String value;
    public final Action action;
    public int badge;

    public SettingItem(String title, String value, Action action) {
        this.title = title;
        this.value = value;
        this.action = action;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public Action getAction() {
        return action;
    }

    public int getBadge() {
        return badge;
    }

    public void setBadge(int badge) {
        this.badge = badge;
    }
}
