package unnamed;

/**
 * A settings row with an on/off switch: a title, whether it is on, and which setting it switches.
 */
public class SwitchItem implements SettingsAdapter.Entry {

    /**
     * The setting the switch turns on and off.
     */
    public enum Action {
        SwitchSound,
        SwitchSim,
        SwitchLog
    }

    public final String title;
    public boolean checked;
    public final Action action;

    public SwitchItem(String title, boolean checked, Action action) {
        this.title = title;
        this.checked = checked;
        this.action = action;
    }

    public String getTitle() {
        return title;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public Action getAction() {
        return action;
    }
}
