/*
 * Receives text once it is ready, and on each edit with its range.
 */
package unnamed;

public interface TextChangeListener {
    void onTextReady(CharSequence text);

    void onTextChanged(CharSequence text, int start, int before, int count);
}
