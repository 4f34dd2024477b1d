/*
 * Shows one row of an emoji's sales list: the buyer's avatar and name, the emoji name, the
 * purchase count and the purchase date. Tapping the row opens the buyer's profile. setData stores
 * the sale record so that onClick can read the buyer from it later.
 */
package com.ralrelio.xiaodupi.controller.main.chat.emoji.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrelio.component.base.model.base.UserInfo;
import com.ralrelio.component.base.widget.RoundedAvatarView;
import com.ralrelio.component.base.widget.textView.XDPTextView;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.model.emoji.EmojiSoldInfo;
import com.ralrelio.xiaodupi.view.widget.VipNameView;

import unnamed.ClickInvoker;
import unnamed.ClickFilter;
import unnamed.ClickInvoker;
import unnamed.DateFormatter;
import unnamed.ProfileNavigator;
import unnamed.ViewLocationUtils;

public class EmojiSoldInfoItemView extends RelativeLayout implements View.OnClickListener {
    @BindView(6964)
    public LinearLayout llUserInfo;
    @BindView(8388)
    public VipNameView tvUserName;
    @BindView(8237)
    public XDPTextView tvDate;
    @BindView(8209)
    public XDPTextView tvBuyNum;
    @BindView(8421)
    public RoundedAvatarView userHeadIV;
    @BindView(8272)
    public TextView tvLabelName;

    /**
     * Read by onClick. It is null until setData runs, and then a tap does nothing.
     */
    public EmojiSoldInfo soldInfo;

    public EmojiSoldInfoItemView(Context context) {
        this(context, null);
    }

    public EmojiSoldInfoItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmojiSoldInfoItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    public final void init(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.s3, this, true);
        ButterKnife.bind(this);
        // The whole row is the click target, not just the avatar or the name.
        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Two guards run first: if ClickInvoker.onClick returns true, or ClickFilter reports a
        // fast repeat click, the tap is ignored.
        if (ClickInvoker.onClick(v)) {
            return;
        }
        if (ClickFilter.isFastClick()) {
            return;
        }
        if (soldInfo != null && soldInfo.getUserInfo() != null) {
            ProfileNavigator.openProfile(getContext(), soldInfo.getUserInfo().getUid());
        }
    }


    public void setData(EmojiSoldInfo soldInfo) {
        this.soldInfo = soldInfo;
        // If the record or its user info is null, the avatar and name are left unchanged.
        if (soldInfo != null && soldInfo.getUserInfo() != null) {
            UserInfo userInfo = soldInfo.getUserInfo();
            userHeadIV.loadAvatars(userInfo.getAvatarBorder(), userInfo.getAvatarUrl(), userInfo.isVip(), "");
            tvUserName.setUserName(userInfo);
        }

        if (soldInfo != null && soldInfo.getEmojiInfo() != null) {
            tvLabelName.setText(getContext().getString(R.string.N) + " " + soldInfo.getEmojiInfo().getName());
            // An empty count counts as 0. Any other text must be an integer, or Integer.valueOf
            // throws NumberFormatException.
            int buyCount = TextUtils.isEmpty(soldInfo.getBuyNum()) ? 0 :Integer.valueOf(soldInfo.getBuyNum()) ;
            // The count is shown only above 2. For example, "5" is formatted into the J string,
            // while "2" or an empty value clears the text.
            if (buyCount > 2) {
                tvBuyNum.setText(String.format(getContext().getString(R.string.J), soldInfo.getBuyNum()));
            } else {
                tvBuyNum.setText("");
            }
            // Both extra arguments of parseDate are true. The parsed result is then formatted back
            // into text for the date label.
            tvDate.setText(DateFormatter.formatDate(DateFormatter.parseDate(soldInfo.getCreateDatetime(), true, true)));
            RelativeLayout.LayoutParams lp = (LayoutParams) llUserInfo.getLayoutParams();
            // The right margin of the user-info block is set to the first value measureView
            // returns for tvDate, so the name stays clear of the date. The params object is
            // changed in place.
            lp.setMargins(0, 0, ViewLocationUtils.measureView(tvDate)[0], 0);
        }

    }

}
