/*
 * Shows an incoming text message using layout O5. After the base update, a PRIVATE legal status
 * reveals a warning row with amber text and an icon, and any other status hides the row. When the
 * message has no custom bubble (no bubble, or an empty left image URL), the content background is
 * replaced by a drawable chosen by the fold flag. That replacement overrides whatever the base
 * class applied.
 */
package com.ralrelio.xiaodupi.controller.main.chat.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.ralrelio.component.base.widget.textView.XDPTextView;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.controller.im.model.DPMessage;

public class ChatTextLeftView extends ChatTextBaseView {
    @BindView(R.id.Ql)
    public RelativeLayout rlMessage;
    @BindView(R.id.sD)
    public View warnView;
    @BindView(R.id.Fy)
    public XDPTextView tvWarn;
    @BindView(R.id.pf)
    public ImageView ivWarn;

    public ChatTextLeftView(Context context) {
        this(context, null);
    }

    public ChatTextLeftView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatTextLeftView(final Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

    }



    @Override
    public int getResId() {
        return R.layout.O5;
    }

    @Override
    public void updateSentStatus() {
        super.updateSentStatus();

        if (this.message == null) {
            return;
        }

        // tvWarn is made visible only when warnText is non-empty, which happens only on the
        // PRIVATE branch. On the other branch warnView is hidden and tvWarn's own visibility is
        // left as it was.
        String warnText = "";
        int legalStatus = message.getLegalStatus();
        if (legalStatus == DPMessage.LegalStatus.PRIVATE) {
            warnView.setVisibility(VISIBLE);
            warnText = getContext().getString(R.string.g0);
            tvWarn.setTextColor(Color.parseColor("#FFAB00"));
            ivWarn.setBackgroundResource(R.drawable.v5);
        } else {
            warnView.setVisibility(GONE);
        }

        if (warnText.length() > 0) {
            tvWarn.setText(warnText);
            tvWarn.setVisibility(VISIBLE);
        }

        if (this.textMessage == null) {
            return;
        }

        // Runs on every update, unlike the base class's key-gated styling, so the default
        // background is reset even when bubbleKey did not change.
        if (this.textMessage.getBubble() == null || TextUtils.isEmpty(this.textMessage.getBubble().getLeftUrl())) {
            if (this.message.isFoldMessage()) {
                rlContent.setBackgroundResource(R.drawable.V3);
            } else {
                rlContent.setBackgroundResource(R.drawable.U3);
            }
        }
    }
}
