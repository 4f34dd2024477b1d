/*
 * Shows a single gift cell with the gift, its name and its number, using ButterKnife to bind its
 * child views. The constructor inflates the layout, binds the fields, then applies colours from
 * XML attributes. setData either shows the gift in full colour with its count, or, for a grey
 * gift, loads a static bitmap, greys it asynchronously and blanks the count.
 */
package com.ralrelio.xiaodupi.controller.main.mine.view.mineGift;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrelio.component.base.model.user.Gift;
import com.ralrelio.component.base.widget.textView.XDPTextView;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.view.DPGiftView.DPGiftView;

import unnamed.ImageLoadListener;
import unnamed.ImageLoader;
import unnamed.BitmapUtils2;

public class MineHeadItemView extends RelativeLayout {

    @BindView(6313)
    public DPGiftView dpGiftView;

    @BindView(6464)
    public XDPTextView giftName;

    @BindView(6465)
    public XDPTextView giftNumber;

    public MineHeadItemView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public MineHeadItemView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        initView(context, attributeSet);
    }

    public final void initView(Context context, AttributeSet attributeSet) {
        // Inflating with true attaches the layout to this view. ButterKnife must bind the fields
        // here, before the colour lines below use giftNumber and giftName.
        ButterKnife.bind(this, ((LayoutInflater) context.getSystemService("layout_inflater")).inflate(R.layout.I8, this, true));
        // Without XML attributes the text colours are left as the layout defines them.
        if (attributeSet != null) {
            TypedArray obtainStyledAttributes = getContext().obtainStyledAttributes(attributeSet, R.styleable.MineHeadItemView);
            // When an attribute is missing, the fallback ORs 0xFF000000 into an RGB value, which
            // gives that colour with full alpha.
            this.giftNumber.setTextColor(obtainStyledAttributes.getColor(R.styleable.MineHeadItemView_giftNumberColor, 0xFF000000 | 16547408));
            this.giftName.setTextColor(obtainStyledAttributes.getColor(R.styleable.MineHeadItemView_giftNameColor, 0xFF000000 | 10002655));
            obtainStyledAttributes.recycle();
        }
    }

    public void setData(Gift gift) {
        // isGray alone picks the look. The count is not checked here, so a non-grey gift with
        // userNumber 0 still shows "0".
        if (!gift.isGray) {
            this.giftNumber.setText(gift.userNumber + "");
            this.dpGiftView.showGift(gift.smallImage, gift.zipUrl, R.drawable.D4);
        } else {
            // The empty text clears any count left from an earlier bind of this reused cell.
            this.giftNumber.setText("");
            // The greyed bitmap is set only after the asynchronous load succeeds. Until then the
            // gift view keeps its previous content.
            ImageLoader.with(getContext()).load(gift.smallImage).asBitmap().listener(new ImageLoadListener() {
                @Override
                public void onLoadSuccess(Bitmap bitmap, String url) {
                    MineHeadItemView.this.dpGiftView.setBitmap(BitmapUtils2.toGrayscaleKeepOriginal(bitmap));
                }

                @Override
                public void onLoadFailed() {
                }
            }).start();
        }
        // The name is set in both branches, right away, independent of the image load.
        this.giftName.setText(gift.name);
    }
}
