/*
 * Shows one tipper as an avatar with a number badge. The constructor inflates the layout and binds
 * avatarView and textView. setData then stores the PhotoTipItem, loads its avatar and styles the
 * badge from its gold value.
 */
package com.ralrelio.xiaodupi.controller.main.photo.view;

import com.ralrelio.xiaodupi.R;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrelio.component.base.widget.RoundedAvatarView;
import com.ralrelio.xiaodupi.model.photo.PhotoTipItem;


public class PeopleTipAvatarItemView extends RelativeLayout {
    @BindView(5094)
    public RoundedAvatarView avatarView;

    @BindView(7385)
    public TextView textView;

    public PhotoTipItem tipItem;

    public PeopleTipAvatarItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Every value is shown as text, but only 1, 3 and 5 change the background and text colour. For
     * example, gold 2 shows "2" and keeps whatever styling the badge already had.
     */
    private void setTipNum(int tipNum) {
        textView.setText(String.valueOf(tipNum));
        switch (tipNum) {
            case 1:
                textView.setBackground(this.getContext().getResources().getDrawable(R.drawable.bg_tip_num_1));
                textView.setTextColor(Color.parseColor("#eb9574"));
                break;
            case 3:
                textView.setBackground(this.getContext().getResources().getDrawable(R.drawable.bg_tip_num_3));
                textView.setTextColor(Color.parseColor("#94c0b6"));
                break;
            case 5:
                textView.setBackground(this.getContext().getResources().getDrawable(R.drawable.bg_tip_num_5));
                textView.setTextColor(Color.parseColor("#fda41f"));
                break;
            default:
                break;
        }
    }

    public final void initView() {
        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.view_people_tip_avatar_item, this, true);
        // Binding has to come after inflation because the bound views come from the inflated
        // layout.
        ButterKnife.bind(this);
    }

    @OnClick(5094)
    public void clickAvatar() {
        if (null != tipItem) {
            TextUtils.isEmpty(this.tipItem.getUid());
        }
    }

    /**
     * item must be non-null because its getters are called directly; tipItem is kept for
     * clickAvatar.
     */
    public void setData(PhotoTipItem item) {
        this.tipItem = item;
        avatarView.loadAvatars(item.getAvatarBorder(), item.getAvatar(), false, "");
        setTipNum(item.getGold());
    }
}
