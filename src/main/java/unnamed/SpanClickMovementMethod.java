/*
 * A link movement method that, when the finger lifts, stores in the TextView's tag whether a
 * NoDoubleClickSpan lies under the touch, then lets LinkMovementMethod handle the event as usual.
 * getInstance creates one shared instance on first use. onTouchEvent always returns true, so the
 * view consumes every touch whatever the superclass returns.
 */
package unnamed;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * 手指抬起时，把是否点中span记录到TextView的tag中。
 */
public class SpanClickMovementMethod extends LinkMovementMethod {

    public static SpanClickMovementMethod instance;

    public static MovementMethod getInstance() {
        if (instance == null) {
            instance = new SpanClickMovementMethod();
        }
        return instance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP) {
            NoDoubleClickSpan targetSpan = findTouchedSpan(widget, buffer, event);
            // The tag becomes a Boolean and is set only on ACTION_UP, so down and move events
            // leave the previous tag in place.
            widget.setTag(targetSpan != null);
        }
        super.onTouchEvent(widget, buffer, event);
        return true;
    }

    private NoDoubleClickSpan findTouchedSpan(TextView tv, Spannable buffer, MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        // View coordinates become layout coordinates by removing the padding and adding the
        // scroll. Example: touch x 50, left padding 10 and scroll 0 give layout x 40.
        x -= tv.getTotalPaddingLeft();
        y -= tv.getTotalPaddingTop();
        x += tv.getScrollX();
        y += tv.getScrollY();
        Layout layout = tv.getLayout();
        int line = layout.getLineForVertical(y);
        int offset = layout.getOffsetForHorizontal(line, x);
        // 触摸点落在行尾或行尾前一个字符时，视为没有点中span
        int i = layout.getLineEnd(line);
        // Example: on a line whose end offset is 20, touches that map to offset 19 or 20 return
        // null.
        if (offset == i || offset == i - 1)
            return null;
        NoDoubleClickSpan[] spans = buffer.getSpans(offset, offset, NoDoubleClickSpan.class);
        if (spans.length > 0) {
            // When several spans cover the offset, only the first one returned is used.
            return spans[0];
        } else {
            return null;
        }
    }
}
