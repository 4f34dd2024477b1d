/*
 * A link card: setData keeps the link url, shows the title in tvShare and loads the image into
 * imageView through ImageLoader. Tapping the bound view opens the kept url through UrlRouter, and
 * does nothing while url is null, including before the first setData call.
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
import com.ralrelio.xiaodupi.model.photo.LinkInfo;

import unnamed.ImageLoader;
import unnamed.UrlRouter;

public class PhotoLinkShareView extends RelativeLayout {
    @BindView(6832)
    public ImageView imageView;
    public String url;
    @BindView(8360)
    public TextView tvShare;

    public PhotoLinkShareView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        ((LayoutInflater) context.getSystemService("layout_inflater")).inflate(R.layout.s9, this, true);
        ButterKnife.bind(this);
    }

    public void setData(LinkInfo linkInfo) {
        this.url = linkInfo.url;
        this.tvShare.setText(linkInfo.title);
        // linkInfo must not be null; its url replaces any earlier one, so a later tap opens the
        // latest link.
        ImageLoader.with(getContext()).load(linkInfo.image).placeholder(R.drawable.h1).into(this.imageView);
    }

    @OnClick({7559})
    public void skipShare() {
        if (this.url != null) {
            UrlRouter.openUrl(getContext(), this.url);
        }
    }
}
