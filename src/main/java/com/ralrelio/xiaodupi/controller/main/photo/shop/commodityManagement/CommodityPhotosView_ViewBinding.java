/*
 * Wires each view field of a CommodityPhotosView to the matching child in its inflated layout, and
 * clears those fields again on unbind. Each lookup goes through Utils.findRequiredViewAsType, so a
 * missing child or one of the wrong class fails at bind time with the field name in the message,
 * instead of surfacing later as a null field.
 */
package com.ralrelio.xiaodupi.controller.main.photo.shop.commodityManagement;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrelio.component.base.widget.roundImageView.RoundedImageView;
import com.ralrelio.xiaodupi.R;

public class CommodityPhotosView_ViewBinding implements Unbinder {
    public CommodityPhotosView target;

    public CommodityPhotosView_ViewBinding(CommodityPhotosView commodityPhotosView, View view) {
        this.target = commodityPhotosView;
        commodityPhotosView.photoRoundImg = Utils.findRequiredViewAsType(view, R.id.Sk, "field 'photoRoundImg'", RoundedImageView.class);
        commodityPhotosView.markCoverImg = Utils.findRequiredViewAsType(view, R.id.ad, "field 'markCoverImg'", ImageView.class);
        commodityPhotosView.deleteImg = Utils.findRequiredViewAsType(view, R.id.bd, "field 'deleteImg'", ImageView.class);
        commodityPhotosView.coverBackgroundRv = Utils.findRequiredViewAsType(view, R.id.ml, "field 'coverBackgroundRv'", RelativeLayout.class);
        commodityPhotosView.rl_photos = Utils.findRequiredViewAsType(view, R.id.Yl, "field 'rl_photos'", RelativeLayout.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        // Unbind may run only once: it drops the target reference and nulls every bound field, so
        // a second call finds target null and throws.
        CommodityPhotosView commodityPhotosView = this.target;
        if (commodityPhotosView != null) {
            this.target = null;
            commodityPhotosView.photoRoundImg = null;
            commodityPhotosView.markCoverImg = null;
            commodityPhotosView.deleteImg = null;
            commodityPhotosView.coverBackgroundRv = null;
            commodityPhotosView.rl_photos = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
