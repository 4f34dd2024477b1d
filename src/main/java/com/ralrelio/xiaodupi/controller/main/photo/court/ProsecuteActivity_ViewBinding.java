/*
 * Connects a ProsecuteActivity to the views of its inflated layout and wires four click handlers,
 * then reverses all of it when unbind is called. The constructor looks up each required view by
 * resource id and stores it in a field of the activity. The four clickable views are also kept in
 * fields here, so unbind can later remove their listeners. Each listener is a
 * DebouncingOnClickListener that first passes the click to ClickInvoker.onClick and calls the
 * activity method only if that returns false. unbind works once: it nulls target, and a second
 * call throws.
 */
package com.ralrelio.xiaodupi.controller.main.photo.court;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrelio.component.base.widget.RoundedAvatarView;
import com.ralrelio.component.base.widget.button.ScaleButton;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.view.widget.VipNameView;

import unnamed.ClickInvoker;

public class ProsecuteActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; the constructor sets it and unbind clears it, and unbind relies on null
     * meaning it has already run.
     */
    public ProsecuteActivity target;
    /**
     * These four views are kept only so unbind can remove their click listeners; of them, only the
     * prosecute button is also stored in an activity field.
     */
    public View viewProsecute;
    public View viewAffirmInputId;
    public View viewDeleteUser;
    public View viewBack;

    public ProsecuteActivity_ViewBinding(final ProsecuteActivity prosecuteActivity, View view) {
        this.target = prosecuteActivity;
        // Each lookup throws if the id is not in the layout or the view is not of the requested
        // type, and the description string names the field in that error.
        prosecuteActivity.titleEt = Utils.findRequiredViewAsType(view, R.id.g8, "field 'titleEt'", EditText.class);
        prosecuteActivity.inputIdRl = Utils.findRequiredViewAsType(view, R.id.Il, "field 'inputIdRl'", ConstraintLayout.class);
        prosecuteActivity.userSelectedRl = Utils.findRequiredViewAsType(view, R.id.wm, "field 'userSelectedRl'", ConstraintLayout.class);
        prosecuteActivity.titleRl = Utils.findRequiredViewAsType(view, R.id.pm, "field 'titleRl'", RelativeLayout.class);
        prosecuteActivity.contentRl = Utils.findRequiredViewAsType(view, R.id.am, "field 'contentRl'", ConstraintLayout.class);
        prosecuteActivity.contradictContentRl = Utils.findRequiredViewAsType(view, R.id.rl, "field 'contradictContentRl'", ConstraintLayout.class);
        prosecuteActivity.inputIdEt = Utils.findRequiredViewAsType(view, R.id.c8, "field 'inputIdEt'", EditText.class);
        prosecuteActivity.roundedAvatarView = Utils.findRequiredViewAsType(view, R.id.Im, "field 'roundedAvatarView'", RoundedAvatarView.class);
        prosecuteActivity.vipNameView = Utils.findRequiredViewAsType(view, R.id.zh, "field 'vipNameView'", VipNameView.class);
        prosecuteActivity.describeEt = Utils.findRequiredViewAsType(view, R.id.Z7, "field 'describeEt'", EditText.class);
        prosecuteActivity.contradictDescribeEt = Utils.findRequiredViewAsType(view, R.id.Y7, "field 'contradictDescribeEt'", EditText.class);
        prosecuteActivity.evidenceRv = Utils.findRequiredViewAsType(view, R.id.Sn, "field 'evidenceRv'", RecyclerView.class);
        // This view is both a field and a click target, so it is found once, then cast for the
        // field and reused for the listener.
        View findRequiredView = Utils.findRequiredView(view, R.id.U2, "field 'prosecuteBtn' and method 'clickProsecute'");
        prosecuteActivity.prosecuteBtn = Utils.castView(findRequiredView, R.id.U2, "field 'prosecuteBtn'", ScaleButton.class);
        this.viewProsecute = findRequiredView;
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                // A true result from ClickInvoker.onClick means the click is taken as handled, and
                // clickProsecute is skipped.
                if (ClickInvoker.onClick(view2)) {
                    return;
                }
                prosecuteActivity.clickProsecute();
            }
        });
        // No activity field holds this view, so the description names only the method, and
        // viewAffirmInputId is its only reference.
        View findRequiredView2 = Utils.findRequiredView(view, R.id.M2, "method 'affirmInputId'");
        this.viewAffirmInputId = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                if (ClickInvoker.onClick(view2)) {
                    return;
                }
                prosecuteActivity.affirmInputId();
            }
        });
        // Same pattern as above: the view is found only to attach a listener that calls
        // deleteUser.
        View findRequiredView3 = Utils.findRequiredView(view, R.id.D2, "method 'deleteUser'");
        this.viewDeleteUser = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                if (ClickInvoker.onClick(view2)) {
                    return;
                }
                prosecuteActivity.deleteUser();
            }
        });
        // The back view is likewise bound only for its click, which reaches clickBack unless
        // ClickInvoker consumes it.
        View findRequiredView4 = Utils.findRequiredView(view, R.id.Nf, "method 'clickBack'");
        this.viewBack = findRequiredView4;
        findRequiredView4.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                if (ClickInvoker.onClick(view2)) {
                    return;
                }
                prosecuteActivity.clickBack();
            }
        });
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        ProsecuteActivity prosecuteActivity = this.target;
        // A second unbind finds target already null and fails instead of clearing the fields
        // again.
        if (prosecuteActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields, so this binding stops holding the activity and any
        // later unbind call is rejected.
        this.target = null;
        // After this the activity's view fields are null, so activity code that runs after unbind
        // must not use them.
        prosecuteActivity.titleEt = null;
        prosecuteActivity.inputIdRl = null;
        prosecuteActivity.userSelectedRl = null;
        prosecuteActivity.titleRl = null;
        prosecuteActivity.contentRl = null;
        prosecuteActivity.contradictContentRl = null;
        prosecuteActivity.inputIdEt = null;
        prosecuteActivity.roundedAvatarView = null;
        prosecuteActivity.vipNameView = null;
        prosecuteActivity.describeEt = null;
        prosecuteActivity.contradictDescribeEt = null;
        prosecuteActivity.evidenceRv = null;
        prosecuteActivity.prosecuteBtn = null;
        // Each listener captures the activity, so it is removed from its view before the view
        // reference is dropped.
        this.viewProsecute.setOnClickListener(null);
        this.viewProsecute = null;
        this.viewAffirmInputId.setOnClickListener(null);
        this.viewAffirmInputId = null;
        this.viewDeleteUser.setOnClickListener(null);
        this.viewDeleteUser = null;
        this.viewBack.setOnClickListener(null);
        this.viewBack = null;
    }
}
