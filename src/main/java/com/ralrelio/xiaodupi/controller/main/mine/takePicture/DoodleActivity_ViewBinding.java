/*
 * Connects DoodleActivity's layout to its fields and click handlers through Butter Knife. The
 * constructor looks up each required view under the given root and stores fourteen of them
 * straight into the activity's fields. It also attaches nine debounced click listeners that call
 * back into the activity: undo, redo, finish, cancel and the five paint slots. Each view that got
 * a listener is also kept in a field of this binding so unbind can detach it later. unbind may run
 * only once; afterwards the activity's view fields are null and none of these listeners is still
 * attached.
 */
package com.ralrelio.xiaodupi.controller.main.mine.takePicture;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrelio.component.base.widget.button.ScaleButton;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.controller.main.mine.takePicture.view.drawview.views.DrawView;
import com.ralrelio.xiaodupi.controller.main.mine.view.ColorIndicatorView;
import com.ralrelio.xiaodupi.controller.main.mine.view.PickItemView;
import com.ralrelio.xiaodupi.controller.main.mine.view.colorpicker.LineColorPicker;

import unnamed.ClickInvoker;

public class DoodleActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. unbind sets it to null, and that null is how a second unbind call is
     * detected.
     */
    public DoodleActivity target;
    /**
     * Views that received a click listener. The finish, cancel and paint-slot views have no field
     * in the activity, so these fields are the only way unbind can reach them.
     */
    public View undoBtnView;
    public View redoBtnView;
    public View finishDoodleView;
    public View cancelView;
    public View paint1View;
    public View paint2View;
    public View paint3View;
    public View paint4View;
    public View paint5View;

    public DoodleActivity_ViewBinding(final DoodleActivity doodleActivity, View view) {
        this.target = doodleActivity;
        // Each lookup throws IllegalStateException naming the quoted field if the id is absent
        // from the layout or the view has another type. A layout edit that drops or retypes one of
        // these views therefore fails at bind time rather than later.
        doodleActivity.rootView = Utils.findRequiredViewAsType(view, R.id.U, "field 'rootView'", ImageView.class);
        doodleActivity.drawView = Utils.findRequiredViewAsType(view, R.id.l7, "field 'drawView'", DrawView.class);
        // Undo needs both a typed field and a click handler. The view is found once as a plain
        // View, then cast to ScaleButton for the field, and that same view receives the listener.
        View findRequiredView = Utils.findRequiredView(view, R.id.My, "field 'undoBtn' and method 'undoClick'");
        doodleActivity.undoBtn = Utils.castView(findRequiredView, R.id.My, "field 'undoBtn'", ScaleButton.class);
        this.undoBtnView = findRequiredView;
        // Butter Knife's debouncing listener drops a click that arrives before the previous one
        // has been re-enabled on the main thread, so a fast double tap reaches undoClick once.
        // ClickInvoker.onClick sees the view first, and undoClick is skipped whenever it returns
        // true.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                if (ClickInvoker.onClick(view2)) {
                    return;
                }
                doodleActivity.undoClick();
            }
        });
        View findRequiredView2 = Utils.findRequiredView(view, R.id.sk, "field 'redoBtn' and method 'redoClick'");
        doodleActivity.redoBtn = Utils.castView(findRequiredView2, R.id.sk, "field 'redoBtn'", ScaleButton.class);
        this.redoBtnView = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                if (ClickInvoker.onClick(view2)) {
                    return;
                }
                doodleActivity.redoClick();
            }
        });
        // The paint slots are bound twice. These PickItemView fields come from one set of ids,
        // while the clickPaint listeners below sit on a separate set of ids. A slot's displayed
        // item and its tap target can therefore be different views.
        doodleActivity.paintPick1 = Utils.findRequiredViewAsType(view, R.id.Mi, "field 'paintPick1'", PickItemView.class);
        doodleActivity.paintPick2 = Utils.findRequiredViewAsType(view, R.id.Ni, "field 'paintPick2'", PickItemView.class);
        doodleActivity.paintPick3 = Utils.findRequiredViewAsType(view, R.id.Oi, "field 'paintPick3'", PickItemView.class);
        doodleActivity.paintPick4 = Utils.findRequiredViewAsType(view, R.id.Pi, "field 'paintPick4'", PickItemView.class);
        doodleActivity.paintPick5 = Utils.findRequiredViewAsType(view, R.id.Qi, "field 'paintPick5'", PickItemView.class);
        doodleActivity.colorPicker = Utils.findRequiredViewAsType(view, R.id.j6, "field 'colorPicker'", LineColorPicker.class);
        doodleActivity.currentColor = Utils.findRequiredViewAsType(view, R.id.M6, "field 'currentColor'", ImageView.class);
        doodleActivity.colorIndicatorView = Utils.findRequiredViewAsType(view, R.id.i6, "field 'colorIndicatorView'", ColorIndicatorView.class);
        doodleActivity.colorPickerLayout = Utils.findRequiredViewAsType(view, R.id.k6, "field 'colorPickerLayout'", RelativeLayout.class);
        doodleActivity.colorRoundLayout = Utils.findRequiredViewAsType(view, R.id.l6, "field 'colorRoundLayout'", RelativeLayout.class);
        // Finish and cancel are method-only bindings: the view gets a listener but no activity
        // field.
        View findRequiredView3 = Utils.findRequiredView(view, R.id.q8, "method 'finishDoodle'");
        this.finishDoodleView = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                if (ClickInvoker.onClick(view2)) {
                    return;
                }
                doodleActivity.finishDoodle();
            }
        });
        View findRequiredView4 = Utils.findRequiredView(view, R.id.D3, "method 'cancel'");
        this.cancelView = findRequiredView4;
        findRequiredView4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                if (ClickInvoker.onClick(view2)) {
                    return;
                }
                doodleActivity.cancel();
            }
        });
        // Each paint slot calls its own method, clickPaint1 to clickPaint5, rather than one method
        // taking an index. A further slot would need its own id, listener, binding field and
        // unbind step here.
        View findRequiredView5 = Utils.findRequiredView(view, R.id.vr, "method 'clickPaint1'");
        this.paint1View = findRequiredView5;
        findRequiredView5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                if (ClickInvoker.onClick(view2)) {
                    return;
                }
                doodleActivity.clickPaint1();
            }
        });
        View findRequiredView6 = Utils.findRequiredView(view, R.id.wr, "method 'clickPaint2'");
        this.paint2View = findRequiredView6;
        findRequiredView6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                if (ClickInvoker.onClick(view2)) {
                    return;
                }
                doodleActivity.clickPaint2();
            }
        });
        View findRequiredView7 = Utils.findRequiredView(view, R.id.xr, "method 'clickPaint3'");
        this.paint3View = findRequiredView7;
        findRequiredView7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                if (ClickInvoker.onClick(view2)) {
                    return;
                }
                doodleActivity.clickPaint3();
            }
        });
        View findRequiredView8 = Utils.findRequiredView(view, R.id.yr, "method 'clickPaint4'");
        this.paint4View = findRequiredView8;
        findRequiredView8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                if (ClickInvoker.onClick(view2)) {
                    return;
                }
                doodleActivity.clickPaint4();
            }
        });
        View findRequiredView9 = Utils.findRequiredView(view, R.id.zr, "method 'clickPaint5'");
        this.paint5View = findRequiredView9;
        findRequiredView9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                if (ClickInvoker.onClick(view2)) {
                    return;
                }
                doodleActivity.clickPaint5();
            }
        });
    }

    /**
     * Throws IllegalStateException on a second call, because the first call nulled target. target
     * is cleared before anything else, so a later call is refused even if a step below throws.
     */
    @Override
    public void unbind() {
        DoodleActivity doodleActivity = this.target;
        if (doodleActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Nulling the activity's view fields drops its references to the old view tree. Any
        // activity code that reads these fields after unbind gets null.
        doodleActivity.rootView = null;
        doodleActivity.drawView = null;
        doodleActivity.undoBtn = null;
        doodleActivity.redoBtn = null;
        doodleActivity.paintPick1 = null;
        doodleActivity.paintPick2 = null;
        doodleActivity.paintPick3 = null;
        doodleActivity.paintPick4 = null;
        doodleActivity.paintPick5 = null;
        doodleActivity.colorPicker = null;
        doodleActivity.currentColor = null;
        doodleActivity.colorIndicatorView = null;
        doodleActivity.colorPickerLayout = null;
        doodleActivity.colorRoundLayout = null;
        // Each listener is detached before its reference is dropped. The anonymous listeners hold
        // the activity, so a view that outlives this binding would otherwise keep the activity
        // reachable and could still call undoClick and the others.
        this.undoBtnView.setOnClickListener(null);
        this.undoBtnView = null;
        this.redoBtnView.setOnClickListener(null);
        this.redoBtnView = null;
        this.finishDoodleView.setOnClickListener(null);
        this.finishDoodleView = null;
        this.cancelView.setOnClickListener(null);
        this.cancelView = null;
        this.paint1View.setOnClickListener(null);
        this.paint1View = null;
        this.paint2View.setOnClickListener(null);
        this.paint2View = null;
        this.paint3View.setOnClickListener(null);
        this.paint3View = null;
        this.paint4View.setOnClickListener(null);
        this.paint4View = null;
        this.paint5View.setOnClickListener(null);
        this.paint5View = null;
    }
}
