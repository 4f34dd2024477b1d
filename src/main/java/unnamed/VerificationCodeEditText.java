/*
 * Wraps an EditText with one TextWatcher, added in the constructor, that forwards each
 * onTextChanged to the listener field and also calls onTextReady whenever the text is exactly
 * FIGURES characters long.
 */
package unnamed;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Verification-code field: an EditText that reports each edit to its TextChangeListener and calls
 * onTextReady once as many characters as the code has (4) are typed.
 */
public class VerificationCodeEditText extends EditText {
    private static final int FIGURES = 4;

    private TextChangeListener listener;

    public VerificationCodeEditText(Context context) {
        this(context, null);
    }

    public VerificationCodeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The listener is read on every change, so it can be set or replaced at any time
                // after construction; while it is null, edits go unreported.
                if (listener == null) {
                    return;
                }
                listener.onTextChanged(s, start, before, count);
                // This is an equality test, not at-least: every change that leaves four characters
                // fires onTextReady, so typing a fifth character and deleting it fires it again at
                // four.
                if (s.length() == FIGURES) {
                    listener.onTextReady(s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public void setOnVerificationCodeChangedListener(TextChangeListener listener) {
        this.listener = listener;
    }
}
