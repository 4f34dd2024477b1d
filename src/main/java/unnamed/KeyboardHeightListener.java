package unnamed;

/**
 * Hears from a KeyboardHelper the height of the window part that stays visible (the screen height
 * the keyboard views lay out in), each time it changes.
 */
public interface KeyboardHeightListener {
    void onKeyboardHeightChanged(int height);
}
