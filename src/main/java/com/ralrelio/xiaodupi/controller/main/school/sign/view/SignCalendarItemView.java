/*
 * One day cell in a sign-in calendar. The constructor inflates layout m1 into this view and binds
 * its children through ButterKnife. After that, callers set the day number, a date string, the
 * award shown for that day and the checked state. setAward chooses an image source and an "x"
 * count from the award type. setCheck swaps a tick icon and the content background.
 */
package com.ralrelio.xiaodupi.controller.main.school.sign.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrelio.component.base.widget.textView.MagicTextView;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.model.sign.LevelSignGold;

import unnamed.ImageLoader;

public class SignCalendarItemView extends RelativeLayout {
    @BindView(8238)
    public MagicTextView tvDayNumber;
    @BindView(6470)
    public ImageView goldImg;
    @BindView(6472)
    public MagicTextView goldText;
    @BindView(7553)
    public RelativeLayout rlRoot;
    @BindView(7493)
    public RelativeLayout rlContent;
    @BindView(6104)
    public ImageView checkedImg;
    /**
     * Held only for callers through getDate; nothing in this class reads it.
     */
    public String date;

    public SignCalendarItemView(Context context) {
        this(context, null);
    }

    public SignCalendarItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SignCalendarItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.m1, this, true);
        ButterKnife.bind(this);
    }

    public void setDayNumber(String dayNumber){
        // A null or empty day number leaves the previous text in place.
        if (!TextUtils.isEmpty(dayNumber)) {
            tvDayNumber.setText(dayNumber);
        }
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDate() {
        return date;
    }

    /**
     * gold must be non-null because awardType is read directly. Both award views are made visible
     * before the switch, so a type with no matching case still shows them with whatever image and
     * text they last had.
     */
    public void setAward(LevelSignGold gold) {
        goldImg.setVisibility(VISIBLE);
        goldText.setVisibility(VISIBLE);
        switch (gold.awardType) {
            case DRAWTICKET:
                // The count comes from award, so award 3 shows "x3".
                ImageLoader.with(getContext()).load(gold.url).into(goldImg);
                goldText.setText("x" + gold.award);
                break;
            case CONSUMABLE:
                // Without a prop award, nothing is set here and the gift case is used instead.
                if (gold.signPropAward != null) {
                    ImageLoader.with(getContext()).load(gold.signPropAward.imageSmall).into(goldImg);
                    goldText.setText("x" + gold.num);
                    break;
                }
                // without a prop award, falls through to the gift case
            case HOMEPAGEGIFT:
                // Reached for HOMEPAGEGIFT and also for CONSUMABLE without signPropAward. With no
                // signGift either, the views stay visible with their old content.
                if (gold.signGift != null) {
                    ImageLoader.with(getContext()).load(gold.signGift.smallImage).into(goldImg);
                    goldText.setText("x" + gold.signGift.num);
                }
                break;
            case GOLD:
                // Gold uses a fixed local drawable instead of a loaded image.
                goldImg.setImageResource(R.drawable.S8);
                goldText.setText("x" + gold.award);
                break;
        }
    }

    public void setCheck(boolean check) {
        checkedImg.setVisibility(check ? VISIBLE : GONE);
        // The tick uses GONE rather than INVISIBLE, so it takes no layout space when unchecked.
        rlContent.setBackgroundResource(check ? R.drawable.H6 : R.drawable.G6);
    }
}
