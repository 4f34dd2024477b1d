/*
 * Holds a tab's title and two icon resource ids, fixed at construction, and returns them through
 * the CustomTabEntity getters the tab layout reads.
 */
package unnamed;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * One tab of the decoration screen's CommonTabLayout: its title and its two icons.
 */
public class DecorationTabEntity implements CustomTabEntity {
    public final String title;
    public final int unselectedIcon;
    public final int selectedIcon;

    /**
     * Takes the unselected icon before the selected one; swapping the two arguments would show
     * each icon in the opposite state.
     */
    public DecorationTabEntity(String title, int unselectedIcon, int selectedIcon) {
        this.title = title;
        this.unselectedIcon = unselectedIcon;
        this.selectedIcon = selectedIcon;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return selectedIcon;
    }

    @Override
    public int getTabUnselectedIcon() {
        return unselectedIcon;
    }
}
