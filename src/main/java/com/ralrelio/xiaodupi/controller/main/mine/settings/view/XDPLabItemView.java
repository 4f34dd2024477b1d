/*
 * Shows one lab option tile: it inflates its layout into itself and binds three images. Callers
 * can set the tile's background image and can show or hide both selection marks together.
 */
package com.ralrelio.xiaodupi.controller.main.mine.settings.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrelio.xiaodupi.R;

public class XDPLabItemView extends RelativeLayout {

    @BindView(6828)
    public ImageView selectBoxIv;
    @BindView(6721)
    public ImageView content;
    @BindView(6830)
    public ImageView selectedIv;

    public XDPLabItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.view_xdp_lab_item, this, true);
        ButterKnife.bind(this);
    }

    public void setSelect(boolean select) {
        // GONE rather than INVISIBLE, so the hidden marks give up their layout space.
        selectBoxIv.setVisibility(select ? View.VISIBLE : View.GONE);
        selectedIv.setVisibility(select ? View.VISIBLE : View.GONE);
    }

    public void setbackgroundImg(int resId) {
        // The resource becomes the background of the content image, not of this layout.
        this.content.setBackgroundResource(resId);
    }
}
