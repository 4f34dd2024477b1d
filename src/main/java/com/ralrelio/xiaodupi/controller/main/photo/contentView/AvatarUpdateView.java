/*
 * Shows a user's new avatar image in a square thumbnail and opens it full size when tapped.
 * setData stores the image address in content and loads it into avatarIv. clickAvatar reuses that
 * stored address, so setData must run before a tap for the browser to have an image to show. The
 * constructor inflates the layout and binds avatarIv.
 */
package com.ralrelio.xiaodupi.controller.main.photo.contentView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.model.photo.newPhoto.UpdateUser;
import com.ralrelio.xiaodupi.view.PhotoBrowser.PhotoBrowserDialog;
import com.ralrelio.xiaodupi.view.widget.mine.RoundImageView;

import java.util.ArrayList;
import java.util.List;

import unnamed.DensityUtils;
import unnamed.DeviceUtils;
import unnamed.ImageLoader;
import unnamed.PhotoBrowserInfo;
import unnamed.GuideViewUtil;

public class AvatarUpdateView extends RelativeLayout {

    @BindView(R.id.Lc)
    public RoundImageView avatarIv;

    /**
     * Image address from the last setData call, read again by clickAvatar.
     */
    public String content;

    public AvatarUpdateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AvatarUpdateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The layout is attached to this view before binding, so avatarIv exists inside it when
        // ButterKnife looks it up.
        LayoutInflater.from(getContext()).inflate(R.layout.g7, this, true);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.Lc})
    public void clickAvatar() {
        // Builds a one-item list for the photo browser and opens it at index 0. The item uses the
        // same address for the full and detail image, plus the on-screen rectangle of avatarIv.
        List<PhotoBrowserInfo> photoItems = new ArrayList<>();
        PhotoBrowserInfo photo = new PhotoBrowserInfo();
        photo.detailUrl = content;
        photo.url = content;
        photo.thumbRect = GuideViewUtil.getViewRect(avatarIv, 0, 0);
        photoItems.add(photo);
        PhotoBrowserDialog photoBrowserDialog = new PhotoBrowserDialog(getContext(), photoItems, 0);
        photoBrowserDialog.show();
    }

    public void setData(UpdateUser data) {
        content = data.getContent();
        // The square side is half of the screen width minus a dimension resource. A 1080px screen
        // and a 40px resource give (1080 - 40) / 2 = 520px.
        int imageSize = (DeviceUtils.getScreenWidth() - getResources().getDimensionPixelSize(R.dimen.h0)) / 2;
        ImageLoader.with(getContext())
                .load(content)
                .placeholder(R.drawable.h1)
                .override(imageSize, imageSize)
                .into(avatarIv);
    }

}
