package unnamed;

import android.widget.PopupWindow;

/**
 * Keeps the one action popup that is open on the chat screen. A popup registers itself just
 * before it is shown and clears itself when it is dismissed.
 */
public class PopupManager {
    private static final PopupManager INSTANCE = new PopupManager();

    private PopupWindow currentPopup;

    public static PopupManager getInstance() {
        return INSTANCE;
    }

    public void setCurrentPopup(PopupWindow popupWindow) {
        this.currentPopup = popupWindow;
    }

    public void clearCurrentPopup() {
        this.currentPopup = null;
    }

    /**
     * Closes the open popup, if any: a new touch on the chat screen, or the end of a slide, leaves
     * no message popup behind.
     */
    public void dismissCurrentPopup() {
        PopupWindow popup = currentPopup;
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
        currentPopup = null;
    }
}
