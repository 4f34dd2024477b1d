/*
 * Preview for an expression emoji that may be animated: it inflates a layout holding a
 * GifImageView, and setData hands a URL to ImageLoader to load into it.
 */
package com.ralrelio.xiaodupi.controller.main.chat.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrelio.xiaodupi.R;

import pl.droidsonroids.gif.GifImageView;

import unnamed.ImageLoader;

public class ExpressEmojiPreviewView extends RelativeLayout {
    @BindView(R.id.gif_img)
    public GifImageView gifImg;

    /**
     * With no one-argument constructor, this view is created from XML or with explicit attributes.
     */
    public ExpressEmojiPreviewView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpressEmojiPreviewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        ButterKnife.bind(this, layoutInflater.inflate(R.layout.view_express_emoji_preview, this));
    }

    public void setData(String url) {
        // Each call starts a new load into the same GifImageView using this view's context.
        ImageLoader.with(getContext()).load(url).into(gifImg);
    }
}
