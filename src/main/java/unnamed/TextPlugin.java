package unnamed;

import android.widget.EditText;

/**
 * Something added to an EmoticonsEditText that is told of each change of its text.
 */
public interface TextPlugin {
    void onTextChanged(EditText view, CharSequence textContent, int textIndex, int lengthBefore, int lengthAfter);
}
