/*
 * Wires the child views of a ShopRecommendMallItemView to its fields when constructed and clears
 * them again on unbind. The constructor looks up each view in the given root by resource id and
 * casts it to the declared widget type, so the layout must contain all nine ids with matching
 * types. unbind releases the target and every field in one pass, so the binding can be used only
 * once.
 */
package com.ralrelio.xiaodupi.controller.main.photo.shop.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrelio.component.base.widget.textView.XDPTextView;
import com.ralrelio.xiaodupi.R;

public class ShopRecommendMallItemView_ViewBinding implements Unbinder {
    /**
     * Set only between construction and the first unbind; null afterwards marks the binding as
     * already cleared.
     */
    public ShopRecommendMallItemView target;

    public ShopRecommendMallItemView_ViewBinding(ShopRecommendMallItemView shopRecommendMallItemView, View view) {
        this.target = shopRecommendMallItemView;
        // Each lookup is required: Butterknife's Utils fails if the id is absent from the view
        // tree or the view is not of the given class, and the quoted field name is used in that
        // error.
        shopRecommendMallItemView.imgIsHave = Utils.findRequiredViewAsType(view, R.id.ga, "field 'imgIsHave'", ImageView.class);
        shopRecommendMallItemView.imgClothes = Utils.findRequiredViewAsType(view, R.id.fa, "field 'imgClothes'", ImageView.class);
        shopRecommendMallItemView.tvClothesPrice = Utils.findRequiredViewAsType(view, R.id.Bv, "field 'tvClothesPrice'", XDPTextView.class);
        shopRecommendMallItemView.tvClothesName = Utils.findRequiredViewAsType(view, R.id.Av, "field 'tvClothesName'", XDPTextView.class);
        shopRecommendMallItemView.ivNewSign = Utils.findRequiredViewAsType(view, R.id.ue, "field 'ivNewSign'", ImageView.class);
        shopRecommendMallItemView.rootLayout = Utils.findRequiredViewAsType(view, R.id.Bm, "field 'rootLayout'", RelativeLayout.class);
        shopRecommendMallItemView.llPrice = Utils.findRequiredViewAsType(view, R.id.rg, "field 'llPrice'", LinearLayout.class);
        shopRecommendMallItemView.tvOriginPrice = Utils.findRequiredViewAsType(view, R.id.jx, "field 'tvOriginPrice'", XDPTextView.class);
        shopRecommendMallItemView.ivCurrency = Utils.findRequiredViewAsType(view, R.id.jd, "field 'ivCurrency'", ImageView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        ShopRecommendMallItemView shopRecommendMallItemView = this.target;
        if (shopRecommendMallItemView != null) {
            // Nulled first so that any later call to unbind sees null and reaches the exception
            // below instead of clearing twice.
            this.target = null;
            shopRecommendMallItemView.imgIsHave = null;
            shopRecommendMallItemView.imgClothes = null;
            shopRecommendMallItemView.tvClothesPrice = null;
            shopRecommendMallItemView.tvClothesName = null;
            shopRecommendMallItemView.ivNewSign = null;
            shopRecommendMallItemView.rootLayout = null;
            shopRecommendMallItemView.llPrice = null;
            shopRecommendMallItemView.tvOriginPrice = null;
            shopRecommendMallItemView.ivCurrency = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
