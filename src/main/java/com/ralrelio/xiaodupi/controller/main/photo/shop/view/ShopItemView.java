/*
 * Shows one shop as a card with its name, a scrolling description, the owner avatar, a horizontal
 * strip of the shop's products, an empty-state image and a friend decoration. initViews runs once
 * from the constructor to inflate the layout, bind the views and size them against the screen.
 * bindData fills the card and may be called again for another shop, reusing the adapter it created
 * on its first call. A click on the background reads the shopInfo that bindData stored, so
 * bindData must run before the card can be clicked.
 */
package com.ralrelio.xiaodupi.controller.main.photo.shop.view;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrelio.component.base.widget.RoundedAvatarView;
import com.ralrelio.component.base.widget.textView.MagicTextView;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.controller.main.photo.shop.OtherShopActivity;
import com.ralrelio.xiaodupi.model.shop.ShopInfo;

import unnamed.BuyGoodsListener;
import unnamed.DensityUtils;
import unnamed.DeviceUtils;
import unnamed.Logger;
import unnamed.ScreenRatioUtils;
import unnamed.ViewLocationUtils;

public class ShopItemView extends RelativeLayout {
    @BindView(6507)
    public RecyclerView hotHorizontalList;
    /**
     * Created by the first bindData call and reused afterwards; it is null until then.
     */
    public BuyGoodsListener adapter;

    /**
     * Static accessor that the item decoration uses to read this view's adapter from inside its
     * anonymous class.
     */
    public static BuyGoodsListener getAdapter(ShopItemView shopItemView) {
        return shopItemView.adapter;
    }

    @BindView(7773)
    public MagicTextView shopName;
    @BindView(6297)
    public TextView descText;
    @BindView(5822)
    public RoundedAvatarView avatar;
    @BindView(5865)
    public ImageView bg;
    @BindView(6344)
    public ImageView emptyImg;
    @BindView(8697)
    public RelativeLayout wrapLayout;
    @BindView(6752)
    public ImageView ivFriendDecorate;

    /**
     * The last shop and callback passed to bindData; a background click reads the shop id from
     * shopInfo.
     */
    public ShopInfo shopInfo;
    public BuyGoodsListener.BuyGoodsCallback listener;

    public ShopItemView(Context context) {
        this(context, null);
    }

    public ShopItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The shorter constructors chain to this one, so initViews runs exactly once per instance.
     */
    public ShopItemView(final Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    public final void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.t8, this);
        // Binding must come after the inflate, because the annotated fields are looked up among
        // the children the inflate just added.
        ButterKnife.bind(this);
        ScreenRatioUtils.setSizeRatio(hotHorizontalList, 0.860f, -1f);
        ScreenRatioUtils.setMarginRatio(hotHorizontalList, -1f, .105f, -1f, 0f);
        ScreenRatioUtils.setMarginRatio(emptyImg, -1f, 0.28f, -1f, 0.05f);
        ScreenRatioUtils.setMarginRatio(wrapLayout, 0.016f, -1f, 0.016f, -1f);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        hotHorizontalList.setLayoutManager(layoutManager);
        hotHorizontalList.addItemDecoration(new RecyclerView.ItemDecoration() {

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Worked case for five products: positions 0 to 3 receive the R.dimen.l0 gap and
                // position 4 gets none. The last position is taken from the adapter's current
                // count, so it follows any list that bindData swaps in.
                int position = parent.getChildAdapterPosition(view);
                Resources resources = view.getContext().getResources();

                // Space to the right of every item except the last one
                if (position != getAdapter(ShopItemView.this).getItemCount() - 1) {
                    outRect.right = resources.getDimensionPixelSize(R.dimen.l0);
                }
            }
        });
        // Tablets get an avatar one tenth of the screen width and phones one fifth. The head
        // background is set to the same width, e.g. 0.2 × 1080 = 216 px on a 1080 px wide phone,
        // with the cast truncating any fraction.
        if (DeviceUtils.isTablet(getContext())) {
            ScreenRatioUtils.setSizeRatio(avatar, 0.10f, 0.10f);
            avatar.setHeadBgWidth((int) (DeviceUtils.getScreenWidth(getContext()) * 0.10f));
        } else {
            ScreenRatioUtils.setSizeRatio(avatar, 0.2f, 0.2f);
            avatar.setHeadBgWidth((int) (DeviceUtils.getScreenWidth(getContext()) * 0.2f));
        }
        // Pulls the decoration up by 9% of the second value measureView returns for bg; if that
        // value is 300, the top margin becomes -27 px.
        int[] pos = ViewLocationUtils.measureView(bg);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) ivFriendDecorate.getLayoutParams();
        lp.setMargins(0, -(int) (pos[1] * 0.09f), 0, 0);
        ivFriendDecorate.setLayoutParams(lp);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Logger.log("onAttachedToWindow");
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Logger.log("onDetachedFromWindow");
    }

    /**
     * The first call builds the adapter with fixed display options and attaches it; later calls
     * only swap in the product list and refresh it. getProductList must return a non-null list
     * because its size is read below.
     */
    public void bindData(ShopInfo shopInfo, BuyGoodsListener.BuyGoodsCallback listener) {
        this.shopInfo = shopInfo;
        this.listener = listener;
        if (adapter == null) {
            adapter = new BuyGoodsListener(getContext(), shopInfo.getProductList());
            adapter.setShowName(false);
            adapter.setShowPrice(false);
            adapter.setItemWidthRatio(0.22f);
            adapter.setItemPadding(DensityUtils.dp2px(getContext(), 4.0f), 0, DensityUtils.dp2px(getContext(), 4.0f), 0);
            hotHorizontalList.setAdapter(adapter);
        } else {
            adapter.setData(shopInfo.getProductList());
            adapter.notifyDataSetChanged();
        }
        // The callback is set on every call, so a reused card reports to the listener it was most
        // recently bound with.
        adapter.setCallback(this.listener);

        // An empty product list shows the empty image. When products exist, INVISIBLE rather than
        // GONE keeps the image's space reserved.
        if (shopInfo.getProductList().size() > 0) {
            emptyImg.setVisibility(INVISIBLE);
        } else {
            emptyImg.setVisibility(VISIBLE);
        }
        shopName.setText(appendSpace(shopInfo.getName()));
        descText.setText(shopInfo.getDescription());
        avatar.setUserInfo(shopInfo.getUserInfo());

        // A marquee scrolls only on a single-line TextView that is selected, which is why all of
        // these settings are applied together.
        descText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        descText.setSingleLine(true);
        descText.setSelected(true);
        descText.setFocusable(true);
        descText.setFocusableInTouchMode(true);
        // Only the value 1 counts as a friend; any other value hides the decoration and frees its
        // space.
        if (shopInfo.isFriend() == 1)
            ivFriendDecorate.setVisibility(VISIBLE);
        else
            ivFriendDecorate.setVisibility(GONE);
    }

    /**
     * Appends one trailing space, so 'Shop' becomes 'Shop '. A null name makes the StringBuilder
     * constructor throw NullPointerException.
     */
    public final String appendSpace(String name) {
        return new StringBuilder(name).append(" ").toString();
    }

    /**
     * Reached through the binding's listener on bg. Because of the id check, only bg clicks open
     * OtherShopActivity, passing the bound shop's id as the shopId extra, so bindData must have
     * run first.
     */
    @OnClick(5865)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.a0) {
            Intent intent = new Intent(getContext(), OtherShopActivity.class);
            intent.putExtra("shopId", shopInfo.getId());
            getContext().startActivity(intent);
        }
    }
}
