/*
 * Inflates a shop header layout, picking one of two per device through
 * DeviceUtils.shouldUseAltLayout, binds its child views with ButterKnife and shifts a decoration
 * image to suit that layout. After construction a caller fills the emotion-store row through
 * setEmotionStore, which stores the EmojiInfo in emoji and shows or hides the row. Inflation,
 * binding and adjustDecorate must run in that order, because adjustDecorate reads
 * ivFriendDecorate, which is null until binding has run.
 */
package com.ralrelio.xiaodupi.controller.main.photo.shop.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.percentlayout.widget.PercentRelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrelio.component.base.widget.RoundedAvatarView;
import com.ralrelio.component.base.widget.textView.XDPTextView;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.model.emoji.EmojiInfo;
import com.ralrelio.xiaodupi.view.widget.VipNameView;
import com.ralrelio.xiaodupi.view.widget.mine.RoundImageView;

import unnamed.DeviceUtils;
import unnamed.ImageLoader;
import unnamed.ViewLocationUtils;

public class OtherShopHeader extends RelativeLayout {
    @BindView(5822)
    public RoundedAvatarView avatarView;
    @BindView(5856)
    public PercentRelativeLayout banner;
    public Context context;

    @BindView(6835)
    public RoundImageView emotionShopIV;

    @BindView(6342)
    public RelativeLayout emotionStoreLayout;
    public EmojiInfo emoji;

    @BindView(8270)
    public TextView introduceTV;

    @BindView(6752)
    public ImageView ivFriendDecorate;

    @BindView(8306)
    public TextView nameTV;

    @BindView(7258)
    public VipNameView nickName;

    @BindView(7769)
    public XDPTextView shopDescription;

    @BindView(7773)
    public XDPTextView shopNameText;

    @BindView(8365)
    public XDPTextView tvShopLevel;
    /**
     * Set once in the constructor and records which of the two layouts was inflated.
     */
    public boolean useAltLayout;

    @BindView(8605)
    public GradeView viewShopGrade;

    @BindView(8629)
    public XDPTextView vipText;

    public OtherShopHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OtherShopHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Both the layout picked on the next line and the branch adjustDecorate takes come from
        // shouldUseAltLayout; attachToRoot is true, so the inflated views become children of this
        // header.
        this.useAltLayout = DeviceUtils.shouldUseAltLayout(context);
        ((LayoutInflater) context.getSystemService("layout_inflater")).inflate(this.useAltLayout ? R.layout.V8 : R.layout.U8, this, true);
        // Binding must follow inflation, since the @BindView fields are looked up among the
        // children just added.
        ButterKnife.bind(this);
        adjustDecorate();
    }

    @OnClick({6342})
    public void clickEmotionStore() {
    }

    public final void adjustDecorate() {
        if (DeviceUtils.shouldUseAltLayout(getContext())) {
            // In the alternate layout the shift runs in a posted Runnable so that it happens after
            // layout; before layout getWidth returns 0 and the shift would be zero.
            this.ivFriendDecorate.post(new Runnable() {
                @Override // java.lang.Runnable
                public void run() {
                    int width = OtherShopHeader.this.ivFriendDecorate.getWidth();
                    // A zero-duration animator sets translationX straight to 43.48% of the width,
                    // truncated to int. Example: a width of 200 px gives (int) 86.96 = 86 px.
                    ObjectAnimator.ofFloat(OtherShopHeader.this.ivFriendDecorate, "translationX", 0.0f, (int) (width * 0.4348d)).setDuration(0L).start();
                }
            });
            return;
        }
        ImageView userHeader = (ImageView) findViewById(R.id.Id);
        // Only the second element of the array returned by measureView is used.
        int offsetY = ViewLocationUtils.measureView(userHeader)[1];
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) this.ivFriendDecorate.getLayoutParams();
        // The top margin is set to minus 9% of that value, which pulls the image upward. Example:
        // 300 gives -(int) 27.0 = -27 px.
        params.setMargins(0, -((int) (offsetY * 0.09f)), 0, 0);
        this.ivFriendDecorate.setLayoutParams(params);
    }

    /**
     * emojiInfo must be non-null. If either the image or the name is empty, the whole store row is
     * GONE, so partial data is never shown.
     */
    public void setEmotionStore(EmojiInfo emojiInfo) {
        this.emoji = emojiInfo;
        if (TextUtils.isEmpty(emojiInfo.getImage()) || TextUtils.isEmpty(emojiInfo.getName())) {
            this.emotionStoreLayout.setVisibility(View.GONE);
            return;
        }
        this.emotionStoreLayout.setVisibility(View.VISIBLE);
        // The nickname is inserted into a format string taken from resources.
        this.nameTV.setText(String.format(getContext().getString(R.string.I3), emojiInfo.getNickName()));
        ImageLoader.with(getContext()).load(emojiInfo.getImage()).placeholder(R.drawable.h1).into(this.emotionShopIV);
        StringBuilder itemsNameTxt = new StringBuilder();
        // The name is repeated 20 times into one string; with maxLines set to 1 below, only the
        // part that fits on a single line is shown.
        for (int i = 0; i < 20; i++) {
            itemsNameTxt.append(emojiInfo.getName());
        }
        this.introduceTV.setText(itemsNameTxt.toString());
        this.introduceTV.setMaxLines(1);
    }
}
