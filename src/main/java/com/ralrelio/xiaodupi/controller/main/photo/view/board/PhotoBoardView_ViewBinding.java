/*
 * Connects the single boardContent field of a PhotoBoardView with an optional lookup, so a source
 * without that id leaves it null. unbind nulls it again and throws if called twice.
 */
package com.ralrelio.xiaodupi.controller.main.photo.view.board;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrelio.xiaodupi.R;

public final class PhotoBoardView_ViewBinding implements Unbinder {
    public PhotoBoardView target;

    public PhotoBoardView_ViewBinding(PhotoBoardView target, View source) {
        this.target = target;

        target.boardContent = Utils.findOptionalViewAsType(source, R.id.lB, "field 'boardContent'", BoardContentView.class);
    }

    @Override
    public void unbind() {
        PhotoBoardView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.boardContent = null;
    }
}
