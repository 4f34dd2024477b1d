/*
 * Finds the label row's container, edit icon and label text in an inflated row and stores them,
 * typed, in the holder's fields. Unbind nulls those fields, and calling it a second time throws
 * because target is already null.
 */
package com.ralrelio.xiaodupi.controller.main.chat.emotion;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrelio.xiaodupi.R;

public class EmoticonsListAdapter$EmoticonsListHolder_ViewBinding implements Unbinder {
    public EmoticonsListAdapter.EmoticonsListHolder target;

    public EmoticonsListAdapter$EmoticonsListHolder_ViewBinding(EmoticonsListAdapter.EmoticonsListHolder emoticonsListHolder, View view) {
        this.target = emoticonsListHolder;
        // findRequiredViewAsType throws if an id is missing or the view has the wrong class, so a
        // layout without these views fails when the holder is built.
        emoticonsListHolder.rlEmoticonsLabel = Utils.findRequiredViewAsType(view, R.id.vl, "field 'rlEmoticonsLabel'", RelativeLayout.class);
        emoticonsListHolder.ivEdit = Utils.findRequiredViewAsType(view, R.id.Bd, "field 'ivEdit'", ImageView.class);
        emoticonsListHolder.tvEmoticonsLabel = Utils.findRequiredViewAsType(view, R.id.aw, "field 'tvEmoticonsLabel'", TextView.class);
    }

    @Override
    public void unbind() {
        EmoticonsListAdapter.EmoticonsListHolder emoticonsListHolder = this.target;
        if (emoticonsListHolder != null) {
            this.target = null;
            emoticonsListHolder.rlEmoticonsLabel = null;
            emoticonsListHolder.ivEdit = null;
            emoticonsListHolder.tvEmoticonsLabel = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
