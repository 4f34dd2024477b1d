package unnamed;

/**
 * Hears the soft keyboard's height from a KeyboardHelper.
 */
public interface KeyboardListener {
    /**
     * @param keyboardHeight px of the window that the keyboard covers; 0 or less when it is hidden
     * @param visibleHeight  px of the window that stays visible above it
     */
    void onKeyboardChanged(int keyboardHeight, int visibleHeight);
}
