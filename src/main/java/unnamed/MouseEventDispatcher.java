/*
 * Turns Android generic motion events from pointer devices into ys.f records queued on a ys
 * target. Hover moves become button code 4 with the pointer position. Scroll-wheel steps become
 * code 3, with a direction of -1, 0 or 1 for each axis. The last hover position is remembered, so
 * repeated moves to the same spot are not queued.
 */
package unnamed;

import android.view.InputDevice;
import android.view.MotionEvent;

public class MouseEventDispatcher {
    
    /**
     * Last queued hover position. Both start at 0, so a first hover at (0, 0) is not queued.
     */
    public int lastX = 0;
    public int lastY = 0;
    
    public final void queueMotionEvent(ys target,
                               int button,
                               int x,
                               int y,
                               int scrollX,
                               int scrollY,
                               long time) {
        // The record is taken from target.f.d(), filled in and appended to target.i. Here it is
        // only called inside the synchronized block on target.
        ys.f ev = target.f.d();
        ev.a = time;
        ev.b = button;
        ev.c = x;
        ev.d = y;
        ev.e = scrollX;
        ev.f = scrollY;
        target.i.add(ev);
    }
    
    public boolean handleGenericMotion(MotionEvent event, ys target) {
        if ((event.getSource() & InputDevice.SOURCE_CLASS_POINTER) == 0) {
            // not a pointing device
            return false;
        }
        int action = event.getAction() & MotionEvent.ACTION_MASK;
        long time = System.nanoTime();
        // Locking on target keeps these queue additions in step with any other code that
        // synchronizes on the same object.
        synchronized (target) {
            switch (action) {
                case MotionEvent.ACTION_HOVER_MOVE:
                    int x = (int) event.getX();
                    int y = (int) event.getY();
                    if (x != lastX || y != lastY) {
                        queueMotionEvent(target, 4, x, y, 0, 0, time);
                        lastX = x;
                        lastY = y;
                    }
                    break;
                case MotionEvent.ACTION_SCROLL: {
                    // convert discrete scroll wheel movement into -1, 0 or +1,
                    // negated
                    int vScroll = (int) -Math.signum(
                            event.getAxisValue(MotionEvent.AXIS_VSCROLL));
                    // For example, an axis value of 2.5 becomes -1 and -0.3 becomes 1, on both
                    // axes.
                    int hScroll = (int) -Math.signum(
                            event.getAxisValue(MotionEvent.AXIS_HSCROLL));
    
                    // Scroll records carry 0 for x and y, with the directions in the two scroll
                    // fields.
                    queueMotionEvent(target, 3, 0, 0,
                            hScroll, vScroll, time);
                    break;
                }
            }
        }
        // Runs outside the lock for every pointer-class event, including actions that queued
        // nothing.
        rr.a.E().d();
        // Pointer-class events always return true, even when nothing was queued; events from other
        // sources return false earlier.
        return true;
    }
    
}
