package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;

import com.ralrelio.xiaodupi.view.newKeyboard.zzkeyboard.KeyboardLayout;

/**
 * Puts a screen's content into a KeyboardLayout, so the chat keyboard sits below it at the bottom of
 * the screen: attach moves the content view into the keyboard layout (as its content child) and
 * shows the keyboard layout in its place.
 */
public class KeyboardLayoutHelper {
    public KeyboardLayout keyboardLayout;

    public void attach(FragmentActivity activity) {
        ViewGroup contentFrame = activity.findViewById(android.R.id.content);
        View content = contentFrame.getChildAt(0);
        keyboardLayout = new KeyboardLayout(activity);
        if (content != null) {
            contentFrame.removeView(content);
            content.setId(KeyboardLayout.ID_CONTENT);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // The content ends where the keyboard's bar begins, so the bar covers none of its controls.
            params.addRule(RelativeLayout.ABOVE, KeyboardLayout.ID_KEYBOARD);
            keyboardLayout.addView(content, 0, params);
        }
        contentFrame.addView(keyboardLayout, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public KeyboardLayout getKeyboardLayout() {
        return keyboardLayout;
    }
}
