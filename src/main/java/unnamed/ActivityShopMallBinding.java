/*
 * Binds the shop mall layout, rooted in a ConstraintLayout, to ten typed child views: a
 * ViewPager2, an image, four scale buttons, a ShopWalletView and three more views. inflate builds
 * the tree and passes its root to bind. bind looks up each id in order and either builds the
 * binding or throws NullPointerException naming the first id it could not find. The binding only
 * holds references; paging and changes to the views are left to the code that uses it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.ralrelio.component.base.widget.button.ScaleButton;
import com.ralrelio.xiaodupi.controller.main.mine.view.ShopWalletView;

/**
 * View binding for layout/activity_shop_mall.xml: its root and one field per view with an id.
 */
public final class ActivityShopMallBinding implements ViewBinding {
    /**
     * Private; getRoot returns it with its ConstraintLayout type, the same type bind casts the
     * root to.
     */
    private final ConstraintLayout rootView;

    public final ViewPager2 vpGoodsPage;

    public final ImageView ivSelected;

    public final ScaleButton back;

    public final ShopWalletView coinHeaderView;

    public final ScaleButton btnDress;

    public final ScaleButton btnExpression;

    public final ScaleButton btnActivity;

    public final View activityRedDot;

    /**
     * clothRedDot is a ConstraintLayout while activityRedDot and expressionRedDot are plain View,
     * so only clothRedDot can be used as a container without a cast.
     */
    public final ConstraintLayout clothRedDot;

    public final View expressionRedDot;

    private ActivityShopMallBinding(ConstraintLayout rootView, ViewPager2 vpGoodsPage, ImageView ivSelected, ScaleButton back, ShopWalletView coinHeaderView, ScaleButton btnDress, ScaleButton btnExpression, ScaleButton btnActivity, View activityRedDot, ConstraintLayout clothRedDot, View expressionRedDot) {
        this.rootView = rootView;
        this.vpGoodsPage = vpGoodsPage;
        this.ivSelected = ivSelected;
        this.back = back;
        this.coinHeaderView = coinHeaderView;
        this.btnDress = btnDress;
        this.btnExpression = btnExpression;
        this.btnActivity = btnActivity;
        this.activityRedDot = activityRedDot;
        this.clothRedDot = clothRedDot;
        this.expressionRedDot = expressionRedDot;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityShopMallBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityShopMallBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params to the inflater. Attachment is done by addView, so
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_shop_mall, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups follow field order, and id is reassigned before each one, so after any break it
     * names the missing view. A view of the wrong class under an id throws ClassCastException from
     * its cast instead.
     */
    public static ActivityShopMallBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.vp_goods_page;
            ViewPager2 vpGoodsPage = (ViewPager2) rootView.findViewById(id);
            if (vpGoodsPage == null) {
                break missingId;
            }
            id = R.id.iv_selected;
            ImageView ivSelected = (ImageView) rootView.findViewById(id);
            if (ivSelected == null) {
                break missingId;
            }
            id = R.id.back;
            ScaleButton back = (ScaleButton) rootView.findViewById(id);
            if (back == null) {
                break missingId;
            }
            id = R.id.coin_header_view;
            ShopWalletView coinHeaderView = (ShopWalletView) rootView.findViewById(id);
            if (coinHeaderView == null) {
                break missingId;
            }
            // btnDress, btnExpression and btnActivity are camelCase ids, unlike the snake_case ids
            // around them; renaming them in the layout renames these R.id constants too.
            id = R.id.btnDress;
            ScaleButton btnDress = (ScaleButton) rootView.findViewById(id);
            if (btnDress == null) {
                break missingId;
            }
            id = R.id.btnExpression;
            ScaleButton btnExpression = (ScaleButton) rootView.findViewById(id);
            if (btnExpression == null) {
                break missingId;
            }
            id = R.id.btnActivity;
            ScaleButton btnActivity = (ScaleButton) rootView.findViewById(id);
            if (btnActivity == null) {
                break missingId;
            }
            id = R.id.activity_red_dot;
            View activityRedDot = rootView.findViewById(id);
            if (activityRedDot == null) {
                break missingId;
            }
            id = R.id.cloth_red_dot;
            // cloth_red_dot must be a ConstraintLayout in the layout; any other class fails the
            // cast.
            ConstraintLayout clothRedDot = (ConstraintLayout) rootView.findViewById(id);
            if (clothRedDot == null) {
                break missingId;
            }
            id = R.id.expression_red_dot;
            View expressionRedDot = rootView.findViewById(id);
            if (expressionRedDot == null) {
                break missingId;
            }
            // Reached only when all ten views were found; the root must itself be a
            // ConstraintLayout.
            return new ActivityShopMallBinding((ConstraintLayout) rootView, vpGoodsPage, ivSelected, back, coinHeaderView, btnDress, btnExpression, btnActivity, activityRedDot, clothRedDot, expressionRedDot);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Example: without expression_red_dot, nine lookups pass, the tenth breaks, and the
        // message ends with expression_red_dot's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
