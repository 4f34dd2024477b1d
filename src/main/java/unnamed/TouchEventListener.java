/*
 * Receives motion events, with no return value to mark one as consumed.
 */
package unnamed;

import android.view.MotionEvent;

public interface TouchEventListener {
    void onTouchEvent(MotionEvent ev);
}
