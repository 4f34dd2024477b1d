/*
 * Connects up to seven TextView and ConstraintLayout fields of a BoardContentView to views found
 * in source. The lookups are optional, so an id absent from source leaves that field null rather
 * than failing. This lets a layout include only some of these views. No listeners are attached.
 * unbind nulls every field, and a second call throws because target is already cleared.
 */
package com.ralrelio.xiaodupi.controller.main.photo.view.board;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrelio.xiaodupi.R;

public final class BoardContentView_ViewBinding implements Unbinder {
    public BoardContentView target;

    public BoardContentView_ViewBinding(BoardContentView target, View source) {
        this.target = target;

        // A missing id gives null here, so code that reads these fields must handle null.
        target.tvBoardTitle = Utils.findOptionalViewAsType(source, R.id.rv, "field 'tvBoardTitle'", TextView.class);
        target.tvSingleBoardTitle = Utils.findOptionalViewAsType(source, R.id.fy, "field 'tvSingleBoardTitle'", TextView.class);
        target.tvBoard1Title = Utils.findOptionalViewAsType(source, R.id.nv, "field 'tvBoard1Title'", TextView.class);
        target.tvBoard2Title = Utils.findOptionalViewAsType(source, R.id.qv, "field 'tvBoard2Title'", TextView.class);
        target.tvBoard1Name1 = Utils.findOptionalViewAsType(source, R.id.lv, "field 'tvBoard1Name1'", TextView.class);
        target.tvBoard2Name1 = Utils.findOptionalViewAsType(source, R.id.ov, "field 'tvBoard2Name1'", TextView.class);
        target.clContent = Utils.findOptionalViewAsType(source, R.id.B5, "field 'clContent'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        // The field is nulled before clearing, which makes a repeated unbind throw.
        BoardContentView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBoardTitle = null;
        target.tvSingleBoardTitle = null;
        target.tvBoard1Title = null;
        target.tvBoard2Title = null;
        target.tvBoard1Name1 = null;
        target.tvBoard2Name1 = null;
        target.clContent = null;
    }
}
