package unnamed;

import android.text.style.ForegroundColorSpan;

/**
 * Marks an "@name" mention in the chat input, up to and including its end mark
 * (StringUtils.spaceChar), so the cursor and the delete key treat it as one piece.
 */
public class MentionSpan extends ForegroundColorSpan {
    public MentionSpan(int color) {
        super(color);
    }
}
