package unnamed;

import android.graphics.drawable.Drawable;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;

/**
 * The image span that shows one emoji in a text, at the drawable's bounds. It sits on the text's
 * baseline, or in the middle of the line when centered.
 */
public class EmojiSpan extends ImageSpan {

    public EmojiSpan(Drawable drawable, boolean centered) {
        super(drawable, centered ? DynamicDrawableSpan.ALIGN_CENTER : DynamicDrawableSpan.ALIGN_BASELINE);
    }
}
