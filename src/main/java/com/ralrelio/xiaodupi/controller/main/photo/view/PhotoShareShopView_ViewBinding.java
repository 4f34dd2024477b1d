/*
 * Looks up the icon, name and introduction views of a PhotoShareShopView by id. The ids match the
 * ones used for PhotoShareEmojiShopView, so both layouts must contain these three ids.
 */
package com.ralrelio.xiaodupi.controller.main.photo.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrelio.xiaodupi.R;

public class PhotoShareShopView_ViewBinding implements Unbinder {
    public PhotoShareShopView target;

    public PhotoShareShopView_ViewBinding(PhotoShareShopView photoShareShopView, View view) {
        this.target = photoShareShopView;
        photoShareShopView.ivShop = Utils.findRequiredViewAsType(view, R.id.af, "field 'ivShop'", ImageView.class);
        photoShareShopView.tvName = Utils.findRequiredViewAsType(view, R.id.Vw, "field 'tvName'", TextView.class);
        photoShareShopView.tvIntroduce = Utils.findRequiredViewAsType(view, R.id.nw, "field 'tvIntroduce'", TextView.class);
    }

    @Override
    public void unbind() {
        // A second unbind throws because target is already null. The first call clears the target
        // and all three fields.
        PhotoShareShopView photoShareShopView = this.target;
        if (photoShareShopView == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        photoShareShopView.ivShop = null;
        photoShareShopView.tvName = null;
        photoShareShopView.tvIntroduce = null;
    }
}
