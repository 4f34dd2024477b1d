/*
 * Card for a shared emoji store. setEmotionData stores the emoji's url, owner nickname and name in
 * fields and loads the image. It titles the card with the nickname plus a fixed suffix and fills
 * the introduction from the name.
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

import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.model.emoji.EmojiInfo;

import unnamed.ImageLoader;

public class PhotoShareEmojiShopView extends RelativeLayout {
    public String emojiName;
    public String emojiUrl;
    @BindView(6835)
    public ImageView ivShop;
    public String nickName;
    @BindView(8270)
    public TextView tvIntroduce;
    @BindView(8306)
    public TextView tvName;

    public PhotoShareEmojiShopView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        initView(context);
    }

    /**
     * Inflates the layout into this view before ButterKnife.bind, which needs the children to
     * exist.
     */
    public final void initView(Context context) {
        ((LayoutInflater) context.getSystemService("layout_inflater")).inflate(R.layout.g9, this, true);
        ButterKnife.bind(this);
    }

    public void setEmotionData(EmojiInfo emojiInfo) {
        this.emojiUrl = emojiInfo.getUrl();
        this.nickName = emojiInfo.getNickName();
        this.emojiName = emojiInfo.getName();
        ImageLoader.with(getContext()).load(this.emojiUrl).placeholder(R.drawable.h1).into(this.ivShop);
        this.tvName.setText(this.nickName + "的表情商店");
        StringBuilder sb = new StringBuilder();
        // The name is repeated 20 times and shown on a single line; a two-character name yields 40
        // characters.
        for (int i = 0; i < 20; i++) {
            sb.append(this.emojiName);
        }
        this.tvIntroduce.setMaxLines(1);
        this.tvIntroduce.setText(sb.toString());
    }
}
