/*
 * Shows an outgoing text message using layout P5. After the base update, a PRIVATE legal status
 * shows the warning text, row and icon in amber. Any other status hides only warnView. Unlike the
 * incoming view, it keeps the bubble background chosen by the base class.
 */
package com.ralrelio.xiaodupi.controller.main.chat.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ralrelio.component.base.widget.RoundedAvatarView;
import com.ralrelio.component.base.widget.textView.XDPTextView;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.controller.im.model.DPMessage;

public class ChatTextRightView extends ChatTextBaseView {

    @BindView(R.id.y)
    public RoundedAvatarView avatarView;
    /**
     * Redeclares textView with the same id, which hides the base field. Both fields are bound to
     * the same view, and the base constructor and updateSentStatus use the base field.
     */
    @BindView(R.id.C6)
    public TextView textView;
    @BindView(R.id.sD)
    public View warnView;
    @BindView(R.id.Fy)
    public XDPTextView tvWarn;
    @BindView(R.id.pf)
    public ImageView ivWarn;

    public ChatTextRightView(Context context) {
        this(context, null);
    }

    public ChatTextRightView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatTextRightView(final Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public int getResId() {
        return R.layout.P5;
    }

    @Override
    public void updateSentStatus() {
        super.updateSentStatus();

        if (this.message == null) {
            return;
        }

        int legalStatus = message.getLegalStatus();
        if (legalStatus == DPMessage.LegalStatus.PRIVATE) {
            String warnText = getContext().getString(R.string.g0);
            tvWarn.setVisibility(VISIBLE);
            warnView.setVisibility(VISIBLE);
            tvWarn.setTextColor(Color.parseColor("#FFAB00"));
            tvWarn.setText(warnText);
            ivWarn.setBackgroundResource(R.drawable.v5);
        } else {
            warnView.setVisibility(GONE);
        }


    }



}
