/*
 * A compound button that inflates its own layout and shows a price with a suffix from a string
 * resource. Its only constructors take an AttributeSet.
 */
package com.ralrelio.xiaodupi.controller.main.chat.emoji.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrelio.component.base.widget.textView.XDPTextView;
import com.ralrelio.xiaodupi.R;

public class EmojiStoreBuyButton extends RelativeLayout {
    @BindView(8328)
    public XDPTextView priceTv;

    @BindView(6768)
    public ImageView ivGoldBuy;

    @BindView(7586)
    public RelativeLayout rootView;

    /**
     * There is no Context-only constructor, so this view is meant to be inflated from XML.
     */
    public EmojiStoreBuyButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmojiStoreBuyButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.j1, this, true);
        ButterKnife.bind(this);
    }

    public void setPrice(String price) {
        // The suffix is appended directly after the price with no separator. A null price becomes
        // the text "null".
        priceTv.setText(price + getContext().getString(R.string.W1));
    }
}
