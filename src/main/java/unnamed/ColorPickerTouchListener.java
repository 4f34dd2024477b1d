package unnamed;

import android.view.MotionEvent;

/**
 * Hears every touch event on a LineColorPicker, so an indicator can follow the finger.
 */
public interface ColorPickerTouchListener {
    void onTouch(MotionEvent event);
}
