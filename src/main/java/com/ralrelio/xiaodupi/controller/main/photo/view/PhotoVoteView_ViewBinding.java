/*
 * Binds fourteen view fields of PhotoVoteView, in pairs for a first and a second vote option:
 * titles, support icons, result containers, progress images, counts, select marks and icon views.
 * Twelve come from findOptionalViewAsType and two from plain findViewById, so any of them is null
 * when the inflated layout lacks that view, and every use in PhotoVoteView has to allow for that.
 * unbind sets all fourteen back to null.
 */
package com.ralrelio.xiaodupi.controller.main.photo.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrelio.xiaodupi.R;

public final class PhotoVoteView_ViewBinding implements Unbinder {
  public PhotoVoteView target;

  public PhotoVoteView_ViewBinding(PhotoVoteView target, View source) {
    this.target = target;

    // Optional lookup: a missing id yields null, while a view of the wrong type still fails the
    // type check with the field name in the message.
    target.voteOneTitleTV = Utils.findOptionalViewAsType(source, R.id.Dy, "field 'voteOneTitleTV'", TextView.class);
    target.voteTwoTitleTv = Utils.findOptionalViewAsType(source, R.id.Ey, "field 'voteTwoTitleTv'", TextView.class);
    target.voteSupOneIV = Utils.findOptionalViewAsType(source, R.id.ZC, "field 'voteSupOneIV'", ImageView.class);
    target.voteSupTwoIV = Utils.findOptionalViewAsType(source, R.id.aD, "field 'voteSupTwoIV'", ImageView.class);
    target.voteResOneRL = Utils.findOptionalViewAsType(source, R.id.UC, "field 'voteResOneRL'", ConstraintLayout.class);
    target.voteResTwoRl = Utils.findOptionalViewAsType(source, R.id.VC, "field 'voteResTwoRl'", ConstraintLayout.class);
    target.voteOneProIV = Utils.findOptionalViewAsType(source, R.id.TC, "field 'voteOneProIV'", ImageView.class);
    target.voteTwoProIV = Utils.findOptionalViewAsType(source, R.id.eD, "field 'voteTwoProIV'", ImageView.class);
    target.voteOneNumTV = Utils.findOptionalViewAsType(source, R.id.SC, "field 'voteOneNumTV'", TextView.class);
    target.voteTwoNumTV = Utils.findOptionalViewAsType(source, R.id.dD, "field 'voteTwoNumTV'", TextView.class);
    target.voteSelectOneIV = Utils.findOptionalViewAsType(source, R.id.XC, "field 'voteSelectOneIV'", ImageView.class);
    target.voteSelectTwoIV = Utils.findOptionalViewAsType(source, R.id.YC, "field 'voteSelectTwoIV'", ImageView.class);
    // Plain findViewById gives null when the id is absent; a view of an unexpected type surfaces
    // only as a ClassCastException without a field description.
    target.viewIconOne = source.findViewById(R.id.QC);
    target.viewIconTwo = source.findViewById(R.id.RC);
  }

  @Override
  public void unbind() {
    PhotoVoteView target = this.target;
    // Throws on a second call, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.voteOneTitleTV = null;
    target.voteTwoTitleTv = null;
    target.voteSupOneIV = null;
    target.voteSupTwoIV = null;
    target.voteResOneRL = null;
    target.voteResTwoRl = null;
    target.voteOneProIV = null;
    target.voteTwoProIV = null;
    target.voteOneNumTV = null;
    target.voteTwoNumTV = null;
    target.voteSelectOneIV = null;
    target.voteSelectTwoIV = null;
    target.viewIconOne = null;
    target.viewIconTwo = null;
  }
}
