/*
 * Binds the StateButton's label and arrow views to its fields from the given root view, requiring
 * each id to be present with the stated type, and releases them on unbind. The target is nulled on
 * the first unbind, so any second call throws IllegalStateException.
 */
package com.ralrelio.xiaodupi.controller.main.photo.shop.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrelio.xiaodupi.R;

public class StateButton_ViewBinding implements Unbinder {
    public StateButton target;

    public StateButton_ViewBinding(StateButton stateButton, View view) {
        this.target = stateButton;
        stateButton.stateText = Utils.findRequiredViewAsType(view, R.id.ar, "field 'stateText'", TextView.class);
        stateButton.stateArrow = Utils.findRequiredViewAsType(view, R.id.qq, "field 'stateArrow'", ImageView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        StateButton stateButton = this.target;
        if (stateButton != null) {
            this.target = null;
            stateButton.stateText = null;
            stateButton.stateArrow = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
