/*
 * A single selectable payment-option row that inflates pay_option_item into itself and binds its
 * children with ButterKnife. bind() takes a payment-type string, sets the icon and label for it,
 * and sizes the background for a main or sub option. A click on the choose view selects the row
 * and reports type, position and true to the listener. The row never deselects itself, so the
 * caller must call setSelcted(false) on the other rows. choose() reads the payType and position
 * stored by bind().
 */
package com.ralrelio.share.pay.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrelio.share.R;

import org.xutils.common.util.DensityUtil;

import unnamed.ViewLocationUtils;

public class DPPayOptionItemView extends ConstraintLayout {

    /**
     * May be null; choose() then only changes the visuals.
     */
    public OnChooseListener listener;

    public String payType;
    public int position;
    /**
     * bind() does not reset this, so a reused row keeps its earlier selection until setSelcted is
     * called.
     */
    public boolean selected;

    @BindView(R.id.v)
    public ImageView ivBg;
    @BindView(R.id.w)
    public ImageView ivCheckState;
    @BindView(R.id.y)
    public ImageView ivIcon;
    @BindView(R.id.Q)
    public TextView tvName;
    @BindView(R.id.K)
    public Space space2;

    public DPPayOptionItemView(Context context) {
        this(context, null);
    }

    public DPPayOptionItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DPPayOptionItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.pay_option_item, this, true);
        // Must follow inflate, because the binding looks up ids in the newly inflated children.
        ButterKnife.bind(this);
    }


    /**
     * A sub option hides the check mark, uses width (c - b) / 2 and margin a on each side; a main
     * option uses width c and margin b. For example, c = 300px and b = 20px give a sub width of
     * 140px.
     */
    public final void updateLayoutWidth(boolean isSubPayType) {
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) ivBg.getLayoutParams();
        if (isSubPayType) {
            ivCheckState.setVisibility(GONE);
            params.width = (int) ((getResources().getDimension(R.dimen.c) - getResources().getDimension(R.dimen.b)) / 2);
            params.setMargins((int) getResources().getDimension(R.dimen.a), 0, (int) getResources().getDimension(R.dimen.a), 0);
        } else {
            ivCheckState.setVisibility(VISIBLE);
            params.width = (int) getResources().getDimension(R.dimen.c);
            params.setMargins((int) getResources().getDimension(R.dimen.b), 0, (int) getResources().getDimension(R.dimen.b), 0);
        }
        ivBg.setLayoutParams(params);
    }


    /**
     * An unknown type returns 0, and setBackgroundResource(0) removes the icon background. The
     * type must not be null, because a switch on a String calls hashCode.
     */
    public final int getIconRes(String type) {
        int iconRes = 0;
        switch (type) {
            case "alipay":
                iconRes = R.drawable.C;
                break;
            case "alipayQuickResponse":
                iconRes = R.drawable.D;
                break;
            case "weiXinApp":
                iconRes = R.drawable.A;
                break;
            case "weiXinQuickResponse":
                iconRes = R.drawable.B;
                break;
            case "QQApp":
                iconRes = R.drawable.z;
                break;
            case "QQQuickResponse":
                iconRes = R.drawable.I;
                break;
            case "google":
                iconRes = R.drawable.G;
                break;
            case "crowdfunding":
                iconRes = R.drawable.w;
                break;
        }
        return iconRes;
    }

    /**
     * Unknown types fall back to the default label set below.
     */
    public final String getLabel(String type) {
        String text = "未知类型";
        switch (type) {
            case "alipay":
                text = "支付宝";
                break;
            case "alipayQuickResponse":
                text = "支付宝扫码";
                break;
            case "weiXinApp":
                text = "微信支付";
                break;
            case "weiXinQuickResponse":
                text = "微信扫码支付";
                break;
            case "QQApp":
                text = "QQ支付";
                break;
            case "QQQuickResponse":
                text = "QQ扫码";
                break;
            case "google":
                text = "Google Play";
                break;
            case "crowdfunding":
                text = "求助好友";
                break;
        }
        return text;
    }

    public void bind(String type, int position,
                     OnChooseListener listener, boolean isSubPayType) {
        // A null or empty type returns at once, leaving the icon, label, listener and stored
        // fields unchanged.
        if (TextUtils.isEmpty(type)) return;

        ConstraintLayout.LayoutParams space2Params = (ConstraintLayout.LayoutParams) space2.getLayoutParams();
        // Sets space2's top margin to half of the icon's measured value minus 1dp, using integer
        // division; 48px with 1dp = 3px gives (48 - 3) / 2 = 22.
        space2Params.topMargin = (ViewLocationUtils.measureView(ivIcon)[1] - DensityUtil.dip2px(1)) / 2;
        space2.setLayoutParams(space2Params);

        this.payType = type;
        this.listener = listener;
        this.position = position;
        // Reapplies the current selection to the fresh drawables rather than resetting it.
        this.setSelcted(selected);
        ivIcon.setBackgroundResource(getIconRes(payType));
        tvName.setText(getLabel(payType));

        updateLayoutWidth(isSubPayType);
    }

    @OnClick(R.id.G)
    public void choose() {
        // Clicks on an already selected row are ignored, so the listener fires only when the row
        // becomes selected and always receives true.
        if (selected) {
            return;
        }
        setSelcted(true);

        if (listener != null) {
            listener.onChoose(payType, position, selected);
        }
    }

    /**
     * Updates the flag and both drawables but never calls the listener, so the caller can deselect
     * rows without feedback loops.
     */
    public void setSelcted(boolean isSelected) {
        selected = isSelected;
        ivBg.setBackgroundResource(isSelected ? R.drawable.q : R.drawable.p);
        ivCheckState.setBackgroundResource(isSelected ? R.drawable.y : R.drawable.x);
    }

    /**
     * Called from choose() only, where isSelect is always true.
     */
    public interface OnChooseListener {
        void onChoose(String type, int postion, boolean isSelect);
    }
}
