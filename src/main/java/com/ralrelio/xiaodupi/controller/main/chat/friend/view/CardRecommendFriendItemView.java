/*
 * Renders one recommended-user card from a RecommendInfo: avatar, name, constellation icon,
 * signature, and an optional showcase image with caption. bind stores the uid and info, then fills
 * each part in turn. Every bind helper and refreshShowText reads info, so they must run only after
 * bind. Tapping the card hides the keyboard and opens the profile for the stored uid, and
 * setOverlayAlpha fades the like and nope overlays.
 */
package com.ralrelio.xiaodupi.controller.main.chat.friend.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.controller.im.model.RecommendInfo;

import unnamed.DateFormatter;
import unnamed.DensityUtils;
import unnamed.DeviceUtils;
import unnamed.ImageLoader;
import unnamed.ItemCardRecommendFriendBinding;
import unnamed.KeyboardUtils;
import unnamed.ProfileNavigator;

public class CardRecommendFriendItemView extends RelativeLayout {
    public Context context;
    public RecommendInfo info;
    public ItemCardRecommendFriendBinding binding;
    public String uid;

    public CardRecommendFriendItemView(Context context) {
        this(context, null);
    }

    public CardRecommendFriendItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardRecommendFriendItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    /**
     * Inflates the card layout straight into this view and attaches the card tap handler; it runs
     * from the constructor, so binding is set before any other method can use it.
     */
    public final void initView() {
        LayoutInflater inflator =
                (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = ItemCardRecommendFriendBinding.inflate(inflator, this, true);
        binding.cardLayout.setOnClickListener(this::onCardClick);
    }

    /**
     * Three outcomes: a non-empty caption is shown, an empty caption is hidden, and no showInfo at
     * all shows the default string e6. The avatar is reloaded too.
     */
    public void refreshShowText() {
        if (info.getShowInfo() != null) {
            if (info.getShowInfo().getText() != null && !TextUtils.isEmpty(info.getShowInfo().getText())) {
                binding.showTextView.setVisibility(View.VISIBLE);
                binding.showTextView.setText(info.getShowInfo().getText());
            } else {
                binding.showTextView.setVisibility(View.GONE);
            }
        } else {
            binding.showTextView.setVisibility(View.VISIBLE);
            binding.showTextView.setText(getContext().getString(R.string.e6));
        }

        ImageLoader.with(getContext())
                .load(info.getUserInfo().getAvatarUrl())
                .placeholder(R.drawable.h1)
                .into(binding.avatarImageView);
    }

    public final void bindImage() {
        if (info.getShowInfo() != null) {
            String image = info.getShowInfo().getImage();
            String text = info.getShowInfo().getText();
            // The image is sized from screen width. At 1080 px wide and density 3, width = 1080 -
            // 300 = 780 and height = 780 / 852 * 564 ≈ 516, and the load requests a third of each,
            // 260 by 172.
            if (image != null && !image.isEmpty()) {
                binding.showImageView.setVisibility(VISIBLE);
                int width = DeviceUtils.getScreenWidth(context) - DensityUtils.dp2px(context, 100);
                int height = (int) (width / 852f * 564f);
                // Height is already fixed above, so these two adjustments change only the width;
                // the tablet check runs last and wins over the narrow-screen one.
                if (DeviceUtils.getScreenWidth(context) < 700) {
                    width = DeviceUtils.getScreenWidth(context) - DensityUtils.dp2px(context, 105);
                }
                if (DeviceUtils.isTablet(getContext())) {
                    width = DeviceUtils.getScreenWidth(context) - DensityUtils.dp2px(context, 140);
                }
                ImageLoader.with(getContext())
                        .load(image)
                        .placeholder(R.drawable.h1)
                        .override(width / 3, height / 3)
                        .into(binding.showImageView);
            } else {
                binding.showImageView.setVisibility(GONE);
            }
            // With showInfo present, an empty caption falls back to string e6.
            if (text != null && !text.isEmpty()) {
                binding.showTextView.setText(text);
            } else {
                binding.showTextView.setText(getContext().getString(R.string.e6));
            }
        } else {
            binding.showTextView.setVisibility(VISIBLE);
            binding.showTextView.setText(getContext().getString(R.string.e6));
            binding.showImageView.setVisibility(GONE);
        }
    }

    public void bindConstellation() {
        // With no birthday, a fixed default constellation name is looked up instead, and the icon
        // stays hidden when that lookup gives -1.
        if (TextUtils.isEmpty(info.getUserInfo().getBirthday())) {
            binding.constellationImageView.setVisibility(VISIBLE);
            String defaultConstellationName = "摩羯座";
            int defaultConstellationIndex = DateFormatter.getConstellationIndex(defaultConstellationName);
            if (defaultConstellationIndex != -1) {
                binding.constellationImageView.setImageDrawable(ContextCompat.getDrawable(getContext(), defaultConstellationIndex));
                binding.constellationImageView.setVisibility(VISIBLE);
            } else {
                binding.constellationImageView.setVisibility(GONE);
            }
        } else {
            // Splits on '-' and passes the second and third parts as integers, so "1995-01-20"
            // gives 1 and 20; fewer than three parts, or a non-numeric part, throws.
            String[] birthdays = info.getUserInfo().getBirthday().trim().split("-");
            int cid = DateFormatter.getConstellationIndex(Integer.parseInt(birthdays[1]), Integer.parseInt(birthdays[2]));
            if (cid != -1) {
                // The returned index is used directly as a drawable resource id.
                binding.constellationImageView.setImageDrawable(ContextCompat.getDrawable(getContext(), cid));
                binding.constellationImageView.setVisibility(VISIBLE);
            } else {
                binding.constellationImageView.setVisibility(GONE);
            }
        }
    }

    /**
     * Stores uid and info before calling the helpers, which all read info; isCanInvite only
     * decides whether the grey card background is applied.
     */
    public void bind(RecommendInfo info, boolean isCanInvite) {
        this.uid = info.getUserInfo().uid;
        this.info = info;
        if (isCanInvite) {
            binding.cardLayout.setBackgroundColor(Color.parseColor("#F9F9F9"));
        }
        bindAvatarAndName();
        bindConstellation();
        bindSign();
        bindImage();
    }

    public String getUid() {
        return uid;
    }

    /**
     * Hides the soft keyboard first, then opens the profile for the uid stored by bind; before
     * bind runs, uid is null.
     */
    private void onCardClick(View view) {
        KeyboardUtils.hideKeyboard(context);
        ProfileNavigator.openProfile(context, uid);
    }

    public final void bindAvatarAndName() {
        ImageLoader.with(getContext())
                .load(info.getUserInfo().getAvatarUrl())
                .placeholder(R.drawable.h1)
                .into(binding.avatarImageView);
        binding.nameView.setUserName(info.getUserInfo());
        binding.nameView.setNamePadding(0, DensityUtils.dp2px(getContext(), 2), 0, DensityUtils.dp2px(getContext(), 2));
    }

    /**
     * An empty or null signature leaves the text view untouched.
     */
    public final void bindSign() {
        if (!TextUtils.isEmpty(info.getUserInfo().getSign())) {
            binding.signTextView.setText(info.getUserInfo().getSign());
        }
    }

    /**
     * Scales each input by 7 before applying it, so 0.1 gives an alpha of 0.7 and full opacity is
     * reached at an input of 1/7.
     */
    public void setOverlayAlpha(float likeAlpha, float nopeAlpha) {
        binding.likeView.setAlpha(7 * likeAlpha);
        binding.nopeView.setAlpha(7 * nopeAlpha);
    }
}
