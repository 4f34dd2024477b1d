/*
 * Delivers messages on the main looper to an is3 that is only weakly referenced, so a queued
 * message does not keep it alive.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public class AnimationHandler extends Handler {
    public final WeakReference<is3> targetRef;

    public AnimationHandler(is3 target) {
      super(Looper.getMainLooper());
      targetRef = new WeakReference<>(target);
    }

    @Override public void handleMessage(Message msg) {
      is3 target = targetRef.get();
      // Messages that arrive after the target has been collected are dropped.
      if (target == null) return;
      // A what of -1 makes the target invalidate itself; any other value is passed to every
      // listener in target.l.
      if (msg.what == -1) target.invalidateSelf();
      else for (gs3 listener : target.l) listener.a(msg.what);
    }
}
