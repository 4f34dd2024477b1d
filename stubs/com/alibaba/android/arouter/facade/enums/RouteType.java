// Stand-in for Alibaba's ARouter library (com.alibaba.android.arouter.facade.enums.RouteType): the kinds of target a route can name.
package com.alibaba.android.arouter.facade.enums;

public enum RouteType {
    ACTIVITY(0, "android.app.Activity"),
    PROVIDER(2, "com.alibaba.android.arouter.facade.template.IProvider"),
    FRAGMENT(-1, "android.app.Fragment");

    private final int id;
    private final String className;

    RouteType(int id, String className) {
        this.id = id;
        this.className = className;
    }

    public int getId() {
        return id;
    }

    public String getClassName() {
        return className;
    }
}
