package com.ralrelio.xiaodupi.controller.main.chat.friend;

import unnamed.MessageUtils;

/**
 * Shared no-op used where cancelling a confirm dialog should only close it.
 */
public final class EmptyCancelListener implements MessageUtils.CancelListener {

    public static final EmptyCancelListener INSTANCE = new EmptyCancelListener();

    @Override
    public final void onCancel() {
    }
}
