package unnamed;

import android.text.Editable;
import android.text.Spanned;
import android.widget.EditText;

import java.util.ArrayList;

/**
 * Shows each bracketed emoticon name typed into an EmoticonsEditText ("[微笑]") as its image. It
 * runs after EmojiTextWatcher, which clears the spans of the changed text; setEnabled(false) lets
 * text go in as it is.
 */
public class EmoticonSpanWatcher extends EditTextChangeWatcher {
    public boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void onTextChanged(EditText view, CharSequence textContent, int textIndex, int lengthBefore, int lengthAfter) {
        if (!enabled) {
            return;
        }
        Editable text = view.getText();
        int size = KeyboardUtils.getEmojiSize(view);
        ArrayList<EmojiTextWatcher.EmojiSpanInfo> spans = EmojiTextWatcher.parseEmojis(text.toString(), size, size, view.getContext());
        for (EmojiTextWatcher.EmojiSpanInfo info : spans) {
            int end = info.start + info.length;
            // Names wholly before the change kept their spans.
            if (end > textIndex && text.getSpans(info.start, end, EmojiSpan.class).length == 0) {
                text.setSpan(info.drawable, info.start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }
}
