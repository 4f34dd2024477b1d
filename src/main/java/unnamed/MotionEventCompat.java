/*
 * Static helpers over MotionEvent; every method except isFromSource passes straight through to the
 * event's own method of the same name.
 */
package unnamed;

import android.view.MotionEvent;

public final class MotionEventCompat {

    public static boolean isFromSource(MotionEvent event, int source) {
        // True only if every bit of source is present in the event's source flags; for a mask with
        // two bits set, an event carrying just one of them returns false.
        return (event.getSource() & source) == source;
    }

    @Deprecated
    public static int getActionMasked(MotionEvent event) {
        return event.getActionMasked();
    }

    @Deprecated
    public static int getActionIndex(MotionEvent event) {
        return event.getActionIndex();
    }

    @Deprecated
    public static int getPointerCount(MotionEvent event) {
        return event.getPointerCount();
    }

    @Deprecated
    public static int getPointerId(MotionEvent event, int pointerIndex) {
        return event.getPointerId(pointerIndex);
    }

    @Deprecated
    public static float getX(MotionEvent event, int pointerIndex) {
        return event.getX(pointerIndex);
    }

    @Deprecated
    public static float getY(MotionEvent event, int pointerIndex) {
        return event.getY(pointerIndex);
    }

    @Deprecated
    public static int findPointerIndex(MotionEvent event, int pointerId) {
        return event.findPointerIndex(pointerId);
    }
}
