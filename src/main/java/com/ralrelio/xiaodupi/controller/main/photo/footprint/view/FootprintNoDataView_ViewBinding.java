/*
 * Connects a FootprintNoDataView to its no-content text view and signature view. There are no
 * click handlers, so unbind only nulls the two fields, and it throws if called a second time.
 */
package com.ralrelio.xiaodupi.controller.main.photo.footprint.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.controller.main.mine.view.SignatureView;

public class FootprintNoDataView_ViewBinding implements Unbinder {
    public FootprintNoDataView target;

    public FootprintNoDataView_ViewBinding(FootprintNoDataView footprintNoDataView, View view) {
        this.target = footprintNoDataView;
        // Both lookups throw if the id is missing from the layout or the view has another type.
        footprintNoDataView.tvNoContent = Utils.findRequiredViewAsType(view, R.id.cx, "field 'tvNoContent'", TextView.class);
        footprintNoDataView.signatureView = Utils.findRequiredViewAsType(view, R.id.Ep, "field 'signatureView'", SignatureView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        FootprintNoDataView footprintNoDataView = this.target;
        // A null target means unbind has already run.
        if (footprintNoDataView == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // After this, code in the view that reaches tvNoContent or signatureView will find them
        // null.
        this.target = null;
        footprintNoDataView.tvNoContent = null;
        footprintNoDataView.signatureView = null;
    }
}
