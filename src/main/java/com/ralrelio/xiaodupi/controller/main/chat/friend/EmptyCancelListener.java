/*
 * Shared no-op ActionCallback, passed as the cancel action of the delete confirmation dialog.
 */
package com.ralrelio.xiaodupi.controller.main.chat.friend;

import unnamed.ShareDialogs;

public final class EmptyCancelListener implements ShareDialogs.ActionCallback {

    public static final EmptyCancelListener INSTANCE = new EmptyCancelListener();

    @Override
    public final void onAction() {
    }
}
