// Stand-in for FlycoTabLayout's com.flyco.tablayout.listener.CustomTabEntity: one tab's title and
// its icons (drawable resource ids) when selected and unselected.
package com.flyco.tablayout.listener;

public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
