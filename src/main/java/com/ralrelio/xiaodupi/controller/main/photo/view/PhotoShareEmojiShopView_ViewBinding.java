/*
 * Looks up the three views of a PhotoShareEmojiShopView by id and stores them in its fields. There
 * are no click bindings, so unbind only clears references.
 */
package com.ralrelio.xiaodupi.controller.main.photo.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrelio.xiaodupi.R;

public class PhotoShareEmojiShopView_ViewBinding implements Unbinder {
    public PhotoShareEmojiShopView target;

    public PhotoShareEmojiShopView_ViewBinding(PhotoShareEmojiShopView photoShareEmojiShopView, View view) {
        this.target = photoShareEmojiShopView;
        photoShareEmojiShopView.ivShop = Utils.findRequiredViewAsType(view, R.id.af, "field 'ivShop'", ImageView.class);
        photoShareEmojiShopView.tvName = Utils.findRequiredViewAsType(view, R.id.Vw, "field 'tvName'", TextView.class);
        photoShareEmojiShopView.tvIntroduce = Utils.findRequiredViewAsType(view, R.id.nw, "field 'tvIntroduce'", TextView.class);
    }

    @Override
    public void unbind() {
        // Calling unbind twice throws IllegalStateException, because target is nulled on the first
        // call and checked at the start of each call.
        PhotoShareEmojiShopView photoShareEmojiShopView = this.target;
        if (photoShareEmojiShopView == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        photoShareEmojiShopView.ivShop = null;
        photoShareEmojiShopView.tvName = null;
        photoShareEmojiShopView.tvIntroduce = null;
    }
}
