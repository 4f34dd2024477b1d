/*
 * Attaches the list fragment's recycler view, bottom bar and tip text to its fields and forwards
 * touches on the recycler view to touchRvDecorationList; unbind clears the fields and the listener
 * again.
 */
package com.ralrelio.xiaodupi.controller.main.mine.settings;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrelio.xiaodupi.R;

public class CustomDecorationListFragment_ViewBinding implements Unbinder {
    public CustomDecorationListFragment target;

    /**
     * Kept so unbind can detach the touch listener after the fragment's field is cleared.
     */
    public View rvView;

    @SuppressLint("ClickableViewAccessibility")
    public CustomDecorationListFragment_ViewBinding(final CustomDecorationListFragment fragment, View source) {
        this.target = fragment;

        View view;
        view = Utils.findRequiredView(source, R.id.Fn, "field 'rvDecorationList' and method 'touchRvDecorationList'");
        // castView checks that the view already found is a RecyclerView and throws otherwise.
        fragment.rvDecorationList = Utils.castView(view, R.id.Fn, "field 'rvDecorationList'", RecyclerView.class);
        rvView = view;
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View touchedView, MotionEvent event) {
                // The fragment's handler returns false, so the list still receives the event.
                return fragment.touchRvDecorationList(touchedView, event);
            }
        });
        fragment.bottomView = Utils.findRequiredView(source, R.id.x5, "field 'bottomView'");
        fragment.tvTip = Utils.findRequiredViewAsType(source, R.id.sv, "field 'tvTip'", TextView.class);
    }

    @Override
    public void unbind() {
        CustomDecorationListFragment fragment = this.target;
        if (fragment != null) {
            this.target = null;
            fragment.rvDecorationList = null;
            fragment.bottomView = null;
            fragment.tvTip = null;

            // Removing the listener drops the reference to the fragment held by the view.
            rvView.setOnTouchListener(null);
            rvView = null;
        } else {
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
