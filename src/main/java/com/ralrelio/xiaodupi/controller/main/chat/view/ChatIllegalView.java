/*
 * A chat message view that shows a warning line for messages with a forbidden legal status.
 * setData shows the warning view and picks one of six strings. The choice depends on the message's
 * legal status (forbidden low, middle or high) and on whether the current user sent it.
 */
package com.ralrelio.xiaodupi.controller.main.chat.view;

import android.content.Context;
import android.view.View;

import butterknife.BindView;

import com.ralrelio.component.base.widget.textView.XDPTextView;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.controller.im.model.DPMessage;

public class ChatIllegalView extends ChatBaseView {
    @BindView(8684)
    public View warnView;
    @BindView(8398)
    public XDPTextView tvWarn;
    @BindView(8321)
    public XDPTextView tvOtherWarn;

    public ChatIllegalView(Context context) {
        super(context);
    }

    @Override
    public int getResId() {
        return R.layout.y5;
    }

    @Override
    public void setData(DPMessage dPMessage) {
        super.setData(dPMessage);
        // The view is made visible before the status check, so a status outside the three
        // forbidden levels still shows the warning view, with tvWarn left as it was.
        this.warnView.setVisibility(View.VISIBLE);
        int legalStatus = dPMessage.getLegalStatus();
        // The nested negatives resolve as follows: HIGH selects w0 or x0, MIDDLE selects A0 or B0
        // and LOW selects y0 or z0, with the first string used for self-sent messages.
        if (legalStatus != DPMessage.LegalStatus.FORBIDDEN_LOW) {
            if (legalStatus != DPMessage.LegalStatus.FORBIDDEN_MIDDLE) {
                if (legalStatus != DPMessage.LegalStatus.FORBIDDEN_HIGH) {
                    return;
                }
                if (dPMessage.isSelfSend()) {
                    this.tvWarn.setText(getContext().getString(R.string.w0));
                    return;
                } else {
                    this.tvWarn.setText(getContext().getString(R.string.x0));
                    return;
                }
            } else if (dPMessage.isSelfSend()) {
                this.tvWarn.setText(getContext().getString(R.string.A0));
                return;
            } else {
                this.tvWarn.setText(getContext().getString(R.string.B0));
                return;
            }
        }
        if (dPMessage.isSelfSend()) {
            this.tvWarn.setText(getContext().getString(R.string.y0));
        } else {
            this.tvWarn.setText(getContext().getString(R.string.z0));
        }
    }
}
