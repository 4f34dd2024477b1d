/*
 * Shared stateless cancel callback: passing INSTANCE lets a share dialog be dismissed with no side
 * effect.
 */
package com.ralrelio.xiaodupi.controller.main.chat.friend;

import unnamed.ShareDialogs;

// Cancel callback that does nothing
public final class EmptyActionCallback implements ShareDialogs.CancelCallback {
    public static final EmptyActionCallback INSTANCE = new EmptyActionCallback();

    @Override
    public final void onCancel() {
    }
}
