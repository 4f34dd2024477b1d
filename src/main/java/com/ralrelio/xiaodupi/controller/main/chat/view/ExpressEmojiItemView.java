/*
 * List item for one built-in expression emoji: on construction it inflates its layout into itself
 * and binds the rounded image and the name label, and setData then copies an ExpressEmoji's image
 * resource and name into them.
 */
package com.ralrelio.xiaodupi.controller.main.chat.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrelio.component.base.widget.roundImageView.RoundedImageView;
import com.ralrelio.component.base.widget.textView.MagicTextView;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.model.photo.ExpressEmoji;

public class ExpressEmojiItemView extends RelativeLayout {

    @BindView(R.id.emoji_roundImg)
    public RoundedImageView emojiRoundImg;
    @BindView(R.id.emoji_name)
    public MagicTextView emojiName;

    /**
     * The shorter constructors chain to the three-argument one, so inflation happens exactly once
     * whichever is used.
     */
    public ExpressEmojiItemView(Context context) {
        this(context, null);
    }

    public ExpressEmojiItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpressEmojiItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with this as root attaches the layout as children and returns this view, which
        // ButterKnife then searches for the ids.
        ButterKnife.bind(this, inflater.inflate(R.layout.view_express_emoji_item, this));
    }

    public void setData(ExpressEmoji expressEmoji) {
        // getEmojiImage is used as a drawable resource id.
        emojiRoundImg.setImageResource(expressEmoji.getEmojiImage());
        emojiName.setText(expressEmoji.getEmojiName());
    }
}
