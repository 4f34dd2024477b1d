/*
 * Connects a VoteDialog's views to its fields and sends clicks on seven views to the dialog's
 * handler methods. The constructor finds each view in source by id with the required lookups,
 * which fail if an id is missing. It stores every view that gets a listener in a field of this
 * object, so unbind can remove those listeners later. unbind clears both the dialog's fields and
 * these references. It can run only once, because a second call finds target null and throws.
 */
package com.ralrelio.xiaodupi.controller.main.photo.view;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrelio.component.base.widget.button.ScaleButton;
import com.ralrelio.xiaodupi.R;

import unnamed.ClickInvoker;

public class VoteDialog_ViewBinding implements Unbinder {
    public VoteDialog target;

    /**
     * These seven View fields exist only so unbind can reach the views whose click listeners it
     * must remove.
     */
    public View voteRLView;

    public View voteBackBtnView;

    public View voteSureBtnView;

    public View voteClearOneBtnView;

    public View voteClearTwoBtnView;

    /**
     * The two edit-layout views have no matching field on the dialog, so these are the only
     * references to them.
     */
    public View voteEditLayoutOneView;

    public View voteEditLayoutTwoView;

    public VoteDialog_ViewBinding(final VoteDialog target, View source) {
        this.target = target;

        View view;
        // rootView is bound as a field only and gets no click listener, so unbind needs no View
        // reference for it.
        target.rootView = Utils.findRequiredViewAsType(source, R.id.Dm, "field 'rootView'", RelativeLayout.class);
        // The description string names both the field and the method, and it appears in the
        // failure message if the id is absent.
        view = Utils.findRequiredView(source, R.id.WC, "field 'voteRL' and method 'clickRoot'");
        target.voteRL = Utils.castView(view, R.id.WC, "field 'voteRL'", RelativeLayout.class);
        voteRLView = view;
        // ButterKnife's debouncing listener drops rapid repeat clicks before doClick runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // When ClickInvoker.onClick returns true, the dialog's handler is skipped. The
                // same check comes before every handler bound below.
                if (unnamed.ClickInvoker.onClick(v)) {
                    return;
                }
                target.clickRoot();
            }
        });
        view = Utils.findRequiredView(source, R.id.IC, "field 'voteBackBtn' and method 'clickVoteBack'");
        target.voteBackBtn = Utils.castView(view, R.id.IC, "field 'voteBackBtn'", ScaleButton.class);
        voteBackBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (unnamed.ClickInvoker.onClick(v)) {
                    return;
                }
                target.clickVoteBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.bD, "field 'voteSureBtn' and method 'clickVoteSure'");
        target.voteSureBtn = Utils.castView(view, R.id.bD, "field 'voteSureBtn'", ScaleButton.class);
        voteSureBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (unnamed.ClickInvoker.onClick(v)) {
                    return;
                }
                target.clickVoteSure();
            }
        });
        view = Utils.findRequiredView(source, R.id.JC, "field 'voteClearOneBtn' and method 'clickVoteClearOne'");
        target.voteClearOneBtn = Utils.castView(view, R.id.JC, "field 'voteClearOneBtn'", ScaleButton.class);
        voteClearOneBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (unnamed.ClickInvoker.onClick(v)) {
                    return;
                }
                target.clickVoteClearOne();
            }
        });
        view = Utils.findRequiredView(source, R.id.KC, "field 'voteClearTwoBtn' and method 'clickVoteClearTwo'");
        target.voteClearTwoBtn = Utils.castView(view, R.id.KC, "field 'voteClearTwoBtn'", ScaleButton.class);
        voteClearTwoBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (unnamed.ClickInvoker.onClick(v)) {
                    return;
                }
                target.clickVoteClearTwo();
            }
        });
        // The two EditText fields get no listeners, so unbind only nulls them and holds no View
        // reference for them.
        target.voteOneET = Utils.findRequiredViewAsType(source, R.id.MC, "field 'voteOneET'", EditText.class);
        target.voteTwoET = Utils.findRequiredViewAsType(source, R.id.NC, "field 'voteTwoET'", EditText.class);
        // Only a method is bound here, with no dialog field. The view is reached solely through
        // voteEditLayoutOneView.
        view = Utils.findRequiredView(source, R.id.OC, "method 'clickVoteEditLayoutOne'");
        voteEditLayoutOneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (unnamed.ClickInvoker.onClick(v)) {
                    return;
                }
                target.clickVoteEditLayoutOne();
            }
        });
        view = Utils.findRequiredView(source, R.id.PC, "method 'clickVoteEditLayoutTwo'");
        voteEditLayoutTwoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (unnamed.ClickInvoker.onClick(v)) {
                    return;
                }
                target.clickVoteEditLayoutTwo();
            }
        });
    }

    @Override
    public void unbind() {
        // target is copied to a local and the field is nulled before any clearing, so a repeated
        // unbind hits the null check and throws.
        VoteDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the dialog's fields releases its references to the views.
        target.rootView = null;
        target.voteRL = null;
        target.voteBackBtn = null;
        target.voteSureBtn = null;
        target.voteClearOneBtn = null;
        target.voteClearTwoBtn = null;
        target.voteOneET = null;
        target.voteTwoET = null;

        // Each anonymous listener captures target. Removing it breaks the link from the view back
        // to the dialog, and then the stored View is dropped.
        voteRLView.setOnClickListener(null);
        voteRLView = null;
        voteBackBtnView.setOnClickListener(null);
        voteBackBtnView = null;
        voteSureBtnView.setOnClickListener(null);
        voteSureBtnView = null;
        voteClearOneBtnView.setOnClickListener(null);
        voteClearOneBtnView = null;
        voteClearTwoBtnView.setOnClickListener(null);
        voteClearTwoBtnView = null;
        voteEditLayoutOneView.setOnClickListener(null);
        voteEditLayoutOneView = null;
        voteEditLayoutTwoView.setOnClickListener(null);
        voteEditLayoutTwoView = null;
    }
}
