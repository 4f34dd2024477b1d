/*
 * Builds the bar in code as a single row. The tabs take all width left over after two square
 * buttons of the same height. The more-emoticons button starts hidden, and only
 * setMoreEmotionVisible shows it.
 */
package com.ralrelio.xiaodupi.view.newKeyboard.zzkeyboard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralrelio.xiaodupi.R;

import com.google.android.material.tabs.TabLayout;

/**
 * The bar under the open emoticon pages of the chat keyboard: the tabs of the emoticon groups, the
 * button to more emoticons and the delete key.
 */
public class KeyboardBottomPanel extends LinearLayout {
    public final TabLayout tlIndicator;
    public final ImageView moreEmotion;
    public final ImageView rlDelete;

    public KeyboardBottomPanel(Context context) {
        this(context, null);
    }

    public KeyboardBottomPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Converts 44 dp to pixels and truncates the result. For example, a density of 3 gives 132
        // px, used as the row height and the side of each button.
        int size = (int) (context.getResources().getDisplayMetrics().density * 44);
        tlIndicator = new TabLayout(context);
        // Zero width with weight 1 makes the tabs fill whatever width the two fixed buttons leave.
        addView(tlIndicator, new LayoutParams(0, size, 1));
        moreEmotion = new ImageView(context);
        moreEmotion.setImageResource(R.drawable.ic_emoticon_add);
        moreEmotion.setVisibility(GONE);
        addView(moreEmotion, new LayoutParams(size, size));
        rlDelete = new ImageView(context);
        // Uses the platform's built-in delete icon rather than an app resource.
        rlDelete.setImageResource(android.R.drawable.ic_input_delete);
        addView(rlDelete, new LayoutParams(size, size));
    }

    public TabLayout getTlIndicator() {
        return tlIndicator;
    }

    public ImageView getRlDelete() {
        return rlDelete;
    }

    public void setMoreEmotionVisible(boolean visible) {
        moreEmotion.setVisibility(visible ? VISIBLE : GONE);
    }
}
