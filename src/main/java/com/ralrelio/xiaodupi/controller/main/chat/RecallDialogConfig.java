/*
 * Configures the confirm button of the recall dialog opened by onAvatarClick: it keeps the
 * activity and the tapped friend, sets the button text, and attaches a RecallConfirmHandler that
 * reads both back through this object when pressed.
 */
package com.ralrelio.xiaodupi.controller.main.chat;

import com.ralrelio.xiaodupi.model.friend.CFriendListModel;

import unnamed.EmoticonData;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import unnamed.R;
import unnamed.Transformer;
import kotlin.Unit;

public final class RecallDialogConfig extends Lambda implements Transformer {

    public final FriendRecallListActivity activity;

    public final CFriendListModel model;

    public RecallDialogConfig(FriendRecallListActivity activity, CFriendListModel model) {
        super(1);
        this.activity = activity;
        this.model = model;
    }

    @Override
    public Object transform(Object o) {
        configure((EmoticonData) o);
        return Unit.INSTANCE;
    }

    public final void configure(EmoticonData config) {
        Intrinsics.checkNotNullParameter(config, "config");
        config.setText(this.activity.getString(R.string.recall_friend_confirm));
        // A new handler is made on each configure call; it reaches the activity and model only
        // through this object's fields.
        config.setOnClick(new RecallConfirmHandler(this));
    }
}
