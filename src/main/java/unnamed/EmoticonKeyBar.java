package unnamed;

import android.view.KeyEvent;

/**
 * The keyboard bar that an EmoticonsEditText belongs to: it hears an "@" typed into the field and
 * gets the back key first (to close its panel before the page goes back).
 */
public interface EmoticonKeyBar {
    void onAtInput();

    boolean dispatchKeyEvent(KeyEvent event);
}
