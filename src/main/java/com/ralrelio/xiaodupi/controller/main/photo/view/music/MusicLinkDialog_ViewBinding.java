/*
 * Attaches a MusicLinkDialog's layout views to its fields and routes their clicks to its handler
 * methods, and unbind undoes both. The constructor looks up each view under source by id and
 * stores it on the dialog. It also keeps its own reference to each clickable view so the listener
 * can be removed later, and installs a debouncing listener on it. Every listener first asks
 * ClickInvoker.onClick and calls the dialog method only when that returns false. unbind may be
 * called once after construction; a second call throws.
 */
package com.ralrelio.xiaodupi.controller.main.photo.view.music;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrelio.component.base.widget.button.ScaleButton;
import com.ralrelio.xiaodupi.R;

import unnamed.ClickInvoker;

public class MusicLinkDialog_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared first in unbind; a null here is how unbind detects a
     * repeated call.
     */
    public MusicLinkDialog target;

    /**
     * Copies of the bound views, kept so unbind can detach their click listeners after the
     * dialog's own fields have been nulled.
     */
    public View clRootView;
    public View clContainer1View;
    public View etMusicLinkView;
    public View tvClipBoardView;
    public View clContainer2View;
    public View tvTipsView;
    public View btnConfirmView;
    public View btnBackView;

    public MusicLinkDialog_ViewBinding(final MusicLinkDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from source, so the layout must contain
        // every id bound here; the description string only feeds that error message.
        view = Utils.findRequiredView(source, R.id.G5, "field 'clRoot' and method 'clickRoot'");
        // castView checks the view's type, so a view that is not a ConstraintLayout fails during
        // binding instead of at first use.
        target.clRoot = Utils.castView(view, R.id.G5, "field 'clRoot'", ConstraintLayout.class);
        clRootView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // When ClickInvoker.onClick reports true, the click is swallowed and the dialog
                // handler is never reached; the same gate guards every listener below.
                if (ClickInvoker.onClick(v)) {
                    return;
                }
                target.clickRoot();
            }
        });
        view = Utils.findRequiredView(source, R.id.z5, "field 'clContainer1' and method 'clickContainer'");
        target.clContainer1 = Utils.castView(view, R.id.z5, "field 'clContainer1'", ConstraintLayout.class);
        clContainer1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (ClickInvoker.onClick(v)) {
                    return;
                }
                target.clickContainer();
            }
        });
        view = Utils.findRequiredView(source, R.id.e8, "field 'etMusicLink' and method 'clickEtMusicLink'");
        target.etMusicLink = Utils.castView(view, R.id.e8, "field 'etMusicLink'", EditText.class);
        etMusicLinkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (ClickInvoker.onClick(v)) {
                    return;
                }
                target.clickEtMusicLink();
            }
        });
        view = Utils.findRequiredView(source, R.id.xv, "field 'tvClipBoard' and method 'clickClipBoard'");
        target.tvClipBoard = Utils.castView(view, R.id.xv, "field 'tvClipBoard'", TextView.class);
        tvClipBoardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (ClickInvoker.onClick(v)) {
                    return;
                }
                target.clickClipBoard();
            }
        });
        // The second container shares clickContainer with the first, so a tap on either one runs
        // the same handler.
        view = Utils.findRequiredView(source, R.id.A5, "field 'clContainer2' and method 'clickContainer'");
        target.clContainer2 = Utils.castView(view, R.id.A5, "field 'clContainer2'", ConstraintLayout.class);
        clContainer2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (ClickInvoker.onClick(v)) {
                    return;
                }
                target.clickContainer();
            }
        });
        view = Utils.findRequiredView(source, R.id.qy, "field 'tvTips' and method 'clickTips'");
        target.tvTips = Utils.castView(view, R.id.qy, "field 'tvTips'", TextView.class);
        tvTipsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (ClickInvoker.onClick(v)) {
                    return;
                }
                target.clickTips();
            }
        });
        view = Utils.findRequiredView(source, R.id.w2, "field 'btnConfirm' and method 'clickConfirm'");
        target.btnConfirm = Utils.castView(view, R.id.w2, "field 'btnConfirm'", ScaleButton.class);
        btnConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (ClickInvoker.onClick(v)) {
                    return;
                }
                target.clickConfirm();
            }
        });
        // The back control is bound for its click only and the dialog has no field for it, so
        // unbind has no target field to null for it.
        view = Utils.findRequiredView(source, R.id.i2, "method 'clickBack'");
        btnBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (ClickInvoker.onClick(v)) {
                    return;
                }
                target.clickBack();
            }
        });
    }

    @Override
    public void unbind() {
        MusicLinkDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before anything else leaves the binder marked as cleared even if a later
        // step throws.
        this.target = null;

        target.clRoot = null;
        target.clContainer1 = null;
        target.etMusicLink = null;
        target.tvClipBoard = null;
        target.clContainer2 = null;
        target.tvTips = null;
        target.btnConfirm = null;

        // Listeners are removed through the saved views, not through the dialog fields, because
        // those fields were nulled just above.
        clRootView.setOnClickListener(null);
        clRootView = null;
        clContainer1View.setOnClickListener(null);
        clContainer1View = null;
        etMusicLinkView.setOnClickListener(null);
        etMusicLinkView = null;
        tvClipBoardView.setOnClickListener(null);
        tvClipBoardView = null;
        clContainer2View.setOnClickListener(null);
        clContainer2View = null;
        tvTipsView.setOnClickListener(null);
        tvTipsView = null;
        btnConfirmView.setOnClickListener(null);
        btnConfirmView = null;
        btnBackView.setOnClickListener(null);
        btnBackView = null;
    }
}
