/*
 * Menu builder whose addSubMenu returns an ExtendedSubMenu: it adds the backing item through
 * addInternal, wraps that item with this builder as parent, and links the item to the new
 * sub-menu.
 */
package unnamed;

import android.content.Context;
import android.view.SubMenu;

public class ExtendedMenuBuilder extends MenuBuilder {
    public ExtendedMenuBuilder(Context context) {
        super(context);
    }

    @Override
    public SubMenu addSubMenu(int groupId, int itemId, int order, CharSequence title) {
        MenuItemImpl menuItem = (MenuItemImpl) addInternal(groupId, itemId, order, title);
        ExtendedSubMenu subMenu = new ExtendedSubMenu(getContext(), this, menuItem);
        menuItem.setSubMenu(subMenu);
        return subMenu;
    }
}
