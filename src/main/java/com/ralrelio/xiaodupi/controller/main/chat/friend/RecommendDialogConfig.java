/*
 * Configures the confirm button of the recommend-friend dialog. It holds the recommending activity
 * and the chosen friend model, labels the button with recommend_send, and attaches a
 * ConfirmSendAction. That action reads both fields back from this object when the button is
 * clicked.
 */
package com.ralrelio.xiaodupi.controller.main.chat.friend;

import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.model.friend.CFriendListModel;

import unnamed.EmoticonData;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class RecommendDialogConfig extends Lambda implements Function1 {
    public final RecommendFriendActivity activity;
    public final CFriendListModel model;

    public RecommendDialogConfig(RecommendFriendActivity recommendFriendActivity, CFriendListModel cFriendListModel) {
        super(1);
        this.activity = recommendFriendActivity;
        this.model = cFriendListModel;
    }

    public final void configure(EmoticonData config) {
        Intrinsics.checkNotNullParameter(config, "config");
        config.setText(this.activity.getString(R.string.recommend_send));
        // The action keeps a reference to this config, not copies, so activity and model are read
        // at click time.
        config.setOnClick(new ConfirmSendAction(this));
    }

    @Override
    public Object invoke(Object obj) {
        configure((EmoticonData) obj);
        return Unit.INSTANCE;
    }
}
