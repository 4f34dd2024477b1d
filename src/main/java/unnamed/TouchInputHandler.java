/*
 * Android input contract that joins GameInput with the touch, key and generic-motion listeners,
 * lifecycle hooks, back-key capture and event flushing.
 */
package unnamed;

import android.view.View;

public interface TouchInputHandler extends GameInput, View.OnTouchListener, View.OnKeyListener, View.OnGenericMotionListener {
    public void onResume();

    public void onPause();

    public void onDestroy();

    public void setCatchBackKey(boolean catchBack);

    public void flushEvents();

    public void clearInputState();
}
