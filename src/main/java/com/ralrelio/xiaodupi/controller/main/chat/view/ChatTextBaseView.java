/*
 * Fills a chat bubble for a text message each time updateSentStatus runs. Text content is shown as
 * a spannable with clickable links when the message can build one, and as plain text otherwise.
 * Unknown content and empty text get a placeholder string, while other non-text content returns
 * without changes. Bubble background and decorations are reapplied only when the computed
 * bubbleKey differs from the last applied one. Text color and the VIP badge depend on whether a
 * custom bubble with a left image URL is present, and the subclasses call this method first before
 * adjusting warnings and backgrounds.
 */
package com.ralrelio.xiaodupi.controller.main.chat.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ralrelio.component.base.model.base.UserInfo;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.controller.im.model.messageContent.TextMessage;
import com.ralrelio.xiaodupi.controller.im.model.messageContent.UnknownMessage;
import com.ralrelio.xiaodupi.view.widget.VipNameView;

import java.util.ArrayList;
import java.util.List;

import unnamed.BubbleStyler;
import unnamed.TextLinkHelper;

public class ChatTextBaseView extends ChatMessageBaseView {

    @BindView(R.id.ql)
    public RelativeLayout rlRoot;
    @BindView(R.id.C6)
    public TextView textView;
    @BindView(R.id.pl)
    public RelativeLayout rlContent;
    @BindView(R.id.kf)
    public ImageView ivVip;
    @BindView(R.id.jw)
    public VipNameView groupMemberName;
    @BindView(R.id.Mx)
    public TextView tvRole;

    /**
     * Key of the bubble style last applied to rlContent. Each update compares it with a freshly
     * computed key to decide whether the background and decorations must be redone.
     */
    public String bubbleKey = "";
    /**
     * Holds the four hidden image views created in the constructor, which are passed to
     * BubbleStyler for decorations.
     */
    public List<ImageView> bubbleViews = new ArrayList<>();
    /**
     * Pixel height of one text line at textView's size, passed as both size arguments when the
     * spannable text is built.
     */
    public int lineHeight = 0;

    /**
     * Assigned only when the current content is a TextMessage; subclasses read it after calling
     * super.
     */
    public TextMessage textMessage;

    /**
     * Relies on textView and rlRoot already being bound when the super constructor returns, since
     * both are used immediately.
     */
    public ChatTextBaseView(final Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        textView.setOnLongClickListener(this);
        Paint paint = new Paint();
        paint.setTextSize(textView.getTextSize());
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // Full font extent from top to bottom, rounded up; for example top -38.5 and bottom 10.2
        // give ceil(48.7) = 49.
        lineHeight = (int)Math.ceil(fontMetrics.bottom - fontMetrics.top);
        // hidden image views reserved for bubble decorations
        for (int i = 0; i< 4;i++) {
            ImageView imageView = new ImageView(context);
            imageView.setVisibility(GONE);
            rlRoot.addView(imageView);
            bubbleViews.add(imageView);
        }
    }

    @Override
    public void updateSentStatus() {
        super.updateSentStatus();

        // An UnknownMessage gets the fallback style and placeholder here, then fails the
        // TextMessage check below and returns.
        if (this.message.getMsgContent() instanceof UnknownMessage) {
            resetFallbackStyle();
            TextLinkHelper.setLinkedText(getContext(), textView, context.getString(R.string.n0),
                    1.0f, "", false, true, null, null);
        }

        if (!(this.message.getMsgContent() instanceof TextMessage)) {
            return;
        }
        this.textMessage = (TextMessage) this.message.getMsgContent();

        // A null message or empty content falls to the else branch, which shows the placeholder.
        if (this.textMessage != null && !TextUtils.isEmpty(textMessage.getContent())) {

            boolean isShowVip = false;
            this.bindNameView(groupMemberName, tvRole);
            // A null result means there are no spans to show, so the raw content is used instead.
            SpannableString spannableString = this.textMessage.getTextSpannableString(lineHeight, lineHeight, getContext());
            if (spannableString == null) {
                textView.setText(textMessage.getContent());
            } else {
                textView.setText(spannableString);
                // LinkMovementMethod lets clickable spans in the text respond to taps.
                textView.setMovementMethod(LinkMovementMethod.getInstance());
            }
            String bubbleKey = BubbleStyler.getBubbleKey(this.textMessage.getBubble(), this.message.isSelfSend(), this.message.isFoldMessage());
            if (!TextUtils.equals(bubbleKey, this.bubbleKey)) {
                this.bubbleKey = bubbleKey;
                BubbleStyler.applyBubbleBackground(getContext(), rlContent, textMessage.getBubble(), bubbleKey, this.message.isSelfSend(), this.message.isFoldMessage());
                // Decorations are flagged only for self-sent messages that are not folded.
                BubbleStyler.applyBubbleDecorations(getContext(), R.id.pl, bubbleViews, textMessage.getBubble(), this.message.isSelfSend() && !this.message.isFoldMessage());
            }
            // A bubble with a non-empty left image URL counts as custom and supplies the text
            // color; otherwise the default colors and the VIP check apply.
            if ((this.textMessage.getBubble() != null && !TextUtils.isEmpty(textMessage.getBubble().getLeftUrl()))) {
                String rightColor = this.textMessage.getBubble().getTextColor();
                try {
                    if (TextUtils.isEmpty(rightColor)) {
                        rightColor = "000000";
                    }
                    // The bubble color is stored without a leading hash, so "FF6600" becomes
                    // "#FF6600"; an empty value gives black.
                    textView.setTextColor(Color.parseColor("#" + rightColor));
                } catch (IllegalArgumentException e) {
                    // Color.parseColor throws IllegalArgumentException for an unparsable value
                    // such as "GG0000", and black is used instead.
                    e.printStackTrace();
                    textView.setTextColor(Color.parseColor("#000000"));
                }
            } else {
                // Default colors match resetFallbackStyle: #800000 for self-sent messages and
                // #362A66 for others.
                if (this.message.isSelfSend()) {
                    textView.setTextColor(Color.parseColor("#800000"));
                } else {
                    textView.setTextColor(Color.parseColor("#362A66"));
                }
                if (this.message.getUser() != null) {
                    UserInfo user = this.message.getUser().getUserInfo();
                    if (user != null && user.isVip()) {
                        isShowVip = true;
                    }
                }
            }
            // Set on every text update, so a badge left from an earlier update is cleared when
            // this message has none.
            ivVip.setVisibility(isShowVip ? VISIBLE:GONE);
        } else {
            resetFallbackStyle();
            TextLinkHelper.setLinkedText(getContext(), textView, context.getString(R.string.n0),
                    1.0f, "", false, true, null, null);
        }
    }

    /**
     * Gives placeholders the no-bubble look. It hides the badge, picks the default color by
     * sender, and computes the bubble styling with a null bubble, again only when the key changed.
     */
    private void resetFallbackStyle() {
        ivVip.setVisibility(GONE);
        textView.setTextColor(Color.parseColor(this.message.isSelfSend() ? "#800000" : "#362A66"));
        String bubbleKey = BubbleStyler.getBubbleKey(null, this.message.isSelfSend(), this.message.isFoldMessage());
        if (!TextUtils.equals(bubbleKey, this.bubbleKey)) {
            this.bubbleKey = bubbleKey;
            BubbleStyler.applyBubbleBackground(getContext(), rlContent, null, bubbleKey, this.message.isSelfSend(), this.message.isFoldMessage());
            BubbleStyler.applyBubbleDecorations(getContext(), R.id.pl, bubbleViews, null, this.message.isSelfSend() && !this.message.isFoldMessage());
        }
    }

}
