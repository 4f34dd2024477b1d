/*
 * Shows one tip entry as an avatar with a gold count, and opens that user's profile when the
 * avatar is tapped. A constructor inflates the layout picked from the type string, binds the views
 * with ButterKnife and reads two gold numbers from preferences. setData then fills the views and
 * stores the item that clickHead later reads, so setData must run before the avatar can be tapped.
 * setSize makes the root view square.
 */
package com.ralrelio.xiaodupi.controller.main.photo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.model.photo.PhotoTipItem;

import unnamed.ImageLoader;
import unnamed.PreferenceUtils;
import unnamed.ProfileNavigator;

public class PhotoTipItemView extends RelativeLayout {

    @BindView(R.id.be)
    public ImageView ivHead;
    @BindView(R.id.Yd)
    public ImageView ivGoldBg;
    @BindView(R.id.hw)
    public TextView tvGold;

    public PhotoTipItem tipItem;

    public Context context;

    public int tipGoldNumberSmall;
    public int tipGoldNumberBig;



    public PhotoTipItemView(Context context, String type) {
        this(context, null, type);
    }

    public PhotoTipItemView(Context context, AttributeSet attrs, String type) {
        this(context, attrs, 0, type);
    }

    public PhotoTipItemView(Context context, AttributeSet attrs, int defStyleAttr, String type) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(type);
    }

    // "tipUser" items use their own layout, all others the default tip layout
    public final int getLayoutByType(String type) {
        // type must not be null, since equals is called on it; the match is case-sensitive, so
        // "TipUser" gets the default layout.
        if (type.equals("tipUser")) {
            return R.layout.u6;
        }
        return R.layout.t6;
    }


    public final void initView(String type) {
        LayoutInflater inflater = (LayoutInflater)this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(getLayoutByType(type), this, true);
        ButterKnife.bind(this);
        // Both numbers are read once, when the view is built, with 0 passed as the default value.
        tipGoldNumberSmall = (int)PreferenceUtils.getValue(getContext(),"TipGoldNumberSmall", 0);
        tipGoldNumberBig = (int) PreferenceUtils.getValue(getContext(),"TipGoldNumberBig", 0);
    }

    @OnClick({R.id.be})
    public void clickHead() {
        // tipItem stays null until setData has run.
        ProfileNavigator.openProfile(context, tipItem.getUid());
    }

    public void setData(PhotoTipItem tipItem) {
        this.tipItem = tipItem;
        ImageLoader.with(ivHead.getContext())
                .load(tipItem.getAvatar())
                .placeholder(R.drawable.h1)
                .into(ivHead);
        // String concatenation turns the gold value into text, so the CharSequence overload of
        // setText is used.
        tvGold.setText("" + tipItem.getGold());
    }

    public void setSize(int width) {
        RelativeLayout rootRL = findViewById(R.id.dm);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) rootRL.getLayoutParams();
        // Width and height both take the given value, e.g. setSize(180) gives a 180 by 180 root.
        // The cast requires the root's layout params to be RelativeLayout params.
        lp.width = width;
        lp.height = width;
        rootRL.requestLayout();
    }
}
