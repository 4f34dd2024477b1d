package com.ralrelio.xiaodupi.controller.im.model.pushCommand;

import unnamed.b31;

public class RefreshPushCommand {
    /**
     * Public field set from the type key and read directly, without a getter.
     */
    @b31("type")
    public String type;
}
