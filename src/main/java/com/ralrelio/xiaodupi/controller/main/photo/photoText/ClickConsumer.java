/*
 * A shared, stateless click listener that hands each click to ClickInvoker.onClick and ignores the
 * boolean it returns.
 */
package com.ralrelio.xiaodupi.controller.main.photo.photoText;

import android.view.View;

import unnamed.ClickInvoker;

public final class ClickConsumer implements View.OnClickListener {
    public static final ClickConsumer INSTANCE = new ClickConsumer();

    @Override
    public final void onClick(View view) {
        ClickInvoker.onClick(view);
    }
}
