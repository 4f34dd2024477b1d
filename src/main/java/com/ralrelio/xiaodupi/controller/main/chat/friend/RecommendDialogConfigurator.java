/*
 * Configures a dialog button for recommending a friend: given an EmoticonData, it sets the label
 * from a string resource and sets a click action that sends a recommendation for the held model.
 * The Kotlin-callable invoke casts its argument and delegates to configure.
 */
package com.ralrelio.xiaodupi.controller.main.chat.friend;

import com.ralrelio.xiaodupi.R;

import com.ralrelio.xiaodupi.model.friend.CFriendListModel;

import unnamed.EmoticonData;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class RecommendDialogConfigurator extends Lambda implements Function1 {
    public final RecommendFriendActivity activity;
    public final CFriendListModel model;

    public RecommendDialogConfigurator(RecommendFriendActivity recommendFriendActivity, CFriendListModel cFriendListModel) {
        // Arity 1 matches the single EmoticonData argument taken by invoke.
        super(1);
        this.activity = recommendFriendActivity;
        this.model = cFriendListModel;
    }

    public final void configure(EmoticonData buttonConfig) {
        Intrinsics.checkNotNullParameter(buttonConfig, "config");
        buttonConfig.setText(this.activity.getString(R.string.recommend_button));
        buttonConfig.setOnClick(new SendRecommendAction(this));
    }

    @Override
    public Object invoke(Object o) {
        // A non-EmoticonData argument fails here with a ClassCastException.
        configure((EmoticonData) o);
        return Unit.INSTANCE;
    }
}
