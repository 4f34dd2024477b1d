/*
 * A composite name label: it inflates its child views, binds them with ButterKnife and fills them
 * from user data. The constructor reads styled attributes for size, colours, length limit, badge
 * visibility and font. Every bind method works out the displayed name and funnels into
 * updateNameView, which sets the VIP badge, the star, the length limit, the text and the colour.
 * bindUser also shows the stage icon and level number; bindUserNoStage leaves those two views as
 * they were.
 */
package com.ralrelio.xiaodupi.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrelio.component.base.model.base.UserInfo;
import com.ralrelio.component.base.widget.textView.ColorfulTextView;
import com.ralrelio.xiaodupi.R;

import java.util.ArrayList;

import unnamed.DensityUtils;
import unnamed.FontManager;
import unnamed.NameFormatter;
import unnamed.UserInfoManager;

public class VipNameView extends ConstraintLayout {
    @BindView(6755)
    public ImageView genderLogo;
    @BindView(6840)
    public ImageView ivStage;
    public boolean showGender;
    @BindView(8274)
    public TextView tvLevel;
    public boolean vipImgVisible;
    @BindView(8423)
    public ColorfulTextView userName;
    @BindView(8525)
    public View viewStar;
    @BindView(8628)
    public ImageView vipImg;
    public Context context;
    public int highlightColor;
    public int maxLength;
    public int textColor;
    public boolean wrapContent;
    public boolean boldText;

    public void setNamePadding(int left, int top, int right, int bottom) {
        userName.setPadding(left, top, right, bottom);
    }

    public VipNameView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VipNameView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initViews();

        // Without attrs, or in the layout editor, none of these values are read, so vipImgVisible
        // stays false and updateNameView then hides the badge.
        if (attrs != null && !isInEditMode()) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.VipNameView);
            // The default 16 is in pixels, since it is passed to setTextSize as a pixel size.
            int nameSize = a.getDimensionPixelSize(R.styleable.VipNameView_nameSize, 16);
            userName.setTextSize(TypedValue.COMPLEX_UNIT_PX, nameSize);
            textColor = a.getColor(R.styleable.VipNameView_nameColor, context.getResources().getColor(R.color.s));
            highlightColor = a.getColor(R.styleable.VipNameView_highlightColor, context.getResources().getColor(R.color.z));
            maxLength = a.getInteger(R.styleable.VipNameView_maxNameLength, 0);
            vipImgVisible = a.getBoolean(R.styleable.VipNameView_showVipImage, true);
            userName.setTextColor(textColor);
            showGender = a.getBoolean(R.styleable.VipNameView_showGender, true);
            // Both branches apply bold: the app typeface in bold when FontManager returns one,
            // otherwise the default bold face.
            if (a.getBoolean(R.styleable.VipNameView_useAppFont, false)) {
                Typeface typeface = FontManager.getInstance().getTypeface(context);
                if (typeface != null) {
                    userName.setTypeface(Typeface.create(typeface, Typeface.BOLD));
                } else {
                    userName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                }
                userName.getTypeface().isBold();
            }
            userName.setSingleLine();
            userName.setEllipsize(TextUtils.TruncateAt.END);
            boldText = a.getBoolean(R.styleable.VipNameView_boldName, false);
            wrapContent = a.getBoolean(R.styleable.VipNameView_wrapName, false);
            a.recycle();
        }
    }

    public final void initViews() {
        LayoutInflater.from(context).inflate(R.layout.ka, this, true);
        ButterKnife.bind(this);
    }

    public void bindUser(UserInfo userInfo, boolean showTeacherStar) {
        if (userInfo != null) {
            String userName = userInfo.nickName;
            // Names of other users are formatted, the current user's own name is shown as is.
            if (!TextUtils.equals(userInfo.uid, UserInfoManager.instance.getUserId())) {
                userName = NameFormatter.getDisplayName(userInfo.uid, userInfo.getNickName());
            }
            updateNameView(userInfo.isVip(), userInfo.isYearVip(), showTeacherStar, userName, userInfo.gender, userInfo.getNameColors());
            if (userInfo.getStage() > 1) {
                ivStage.setVisibility(View.VISIBLE);
                tvLevel.setVisibility(View.VISIBLE);
                tvLevel.setText(userInfo.getLevel()+"");

                // Stages above 3 make both views visible but leave the text colour and background
                // set by an earlier bind.
                if (userInfo.getStage() == 2) {
                    tvLevel.setTextColor(Color.parseColor("#D99A70"));
                    ivStage.setBackgroundResource(R.drawable.g2);
                } else if (userInfo.getStage() == 3) {
                    tvLevel.setTextColor(Color.parseColor("#A883C2"));
                    ivStage.setBackgroundResource(R.drawable.h2);
                }

            } else {
                ivStage.setVisibility(GONE);
                tvLevel.setVisibility(GONE);
            }
        }
    }

    public void setPlainName(boolean isVip, String name) {
        setNameWithGender(isVip, name, -100);
    }

    public void setNameWithGender(boolean isVip, String userName, int gender) {
        updateNameView(isVip, false, false, userName, gender, null);
    }

    public void updateNameView(boolean isVip, boolean isYearVip, boolean showStar, String name, int gender, ArrayList<String> nameColors) {
        if (!isVip && !isYearVip) {
            vipImg.setVisibility(GONE);
        } else {
            vipImg.setVisibility(VISIBLE);
        }
        // A year VIP gets the year badge even when isVip is also true; vipImgVisible can still
        // hide either one.
        if (isYearVip) {
            vipImg.setBackgroundResource(R.drawable.l4);
        } else if (isVip) {
            vipImg.setBackgroundResource(R.drawable.e4);
        }
        if (!vipImgVisible) {
            vipImg.setVisibility(GONE);
        }
        if (showStar) {
            viewStar.setVisibility(VISIBLE);
        } else {
            viewStar.setVisibility(GONE);
        }
        // A limit is applied only when positive, so setting maxLength back to 0 does not clear an
        // earlier limit on the name view.
        if (maxLength > 0) {
            userName.setMaxEms(maxLength);
        }

        userName.setText(name);

        // A non-empty colour list starts the animated multicolour name. Otherwise the list is
        // cleared and one plain colour is used: highlightColor only when isVip is true, so a
        // year-only VIP gets textColor.
        if (nameColors != null && nameColors.size() > 0) {
            this.userName.setColorStrings(nameColors);
            this.userName.startAnimator();
        } else {
            this.userName.setColorStrings(new ArrayList<>());
            userName.setTextColor(isVip ? highlightColor : textColor);
        }
    }

    /**
     * Leaves the stage icon and level views as an earlier bind set them.
     */
    public void bindUserNoStage(UserInfo userInfo, boolean showTeacherStar) {
        if (userInfo != null) {
            String userName = userInfo.nickName;
            if (!TextUtils.equals(userInfo.uid, UserInfoManager.instance.getUserId())) {
                userName = NameFormatter.getDisplayName(userInfo.uid, userInfo.getNickName());
            }
            updateNameView(userInfo.isVip(), userInfo.isYearVip(), showTeacherStar, userName, userInfo.gender, userInfo.getNameColors());
        }
    }

    /**
     * Takes effect only on the next updateNameView call.
     */
    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    public void setNameTextSize(int textSize) {
        this.userName.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }

    public void setNameWidth(int width) {
        // The cast requires the name view's parent to be a ConstraintLayout; the width argument is
        // in dp and is converted to pixels.
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams)userName.getLayoutParams();
        lp.width = DensityUtils.dpToPx(getContext(), width);
        userName.setLayoutParams(lp);
    }

    public void setStar(boolean showStar) {
        if (showStar) {
            viewStar.setVisibility(VISIBLE);
        } else {
            viewStar.setVisibility(GONE);
        }
    }

    public void setTextColor(int textColor) {
        // Stored as well as applied, so later binds of non-VIP users without name colours use it.
        this.textColor = textColor;
        userName.setTextColor(textColor);
    }

    public void setTextEllipsize(TextUtils.TruncateAt ellipsize) {
        userName.setEllipsize(ellipsize);
    }

    public void setUserGenderHide(boolean isHide) {
        // Only the flag changes; nothing visible is updated here.
        showGender = !isHide;
    }

    public void setUserName(UserInfo userInfo) {
        bindUser(userInfo, false);
    }

    public void setUserNameOnly(UserInfo userInfo) {
        if (userInfo != null) {
            String userName = userInfo.nickName;
            if (!TextUtils.equals(userInfo.uid, UserInfoManager.instance.getUserId())) {
                userName = NameFormatter.getDisplayName(userInfo.uid, userInfo.getNickName());
            }
            // VIP and star flags are passed as false, so the badge and star are hidden and the
            // name takes the plain colour unless name colours are set.
            updateNameView(false, false, false, userName, userInfo.gender, userInfo.getNameColors());
        }
    }
}
