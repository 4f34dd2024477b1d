/*
 * Wraps an input connection so that a registered listener can take over delete requests from the
 * keyboard. When a listener is set, both deleteSurroundingText and the key-down of the delete key
 * go to it, and its Boolean becomes the result. Otherwise the wrapped connection handles them as
 * usual.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import android.view.KeyEvent;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

public final class DeleteKeyInputConnection extends InputConnectionWrapper {
   public Function0<Boolean> onDeleteListener;

   public final void setOnDeleteListener(Function0<Boolean> listener) {
      Intrinsics.checkNotNullParameter(listener, "listener");
      this.onDeleteListener = listener;
   }

   @Override
   public boolean deleteSurroundingText(int beforeLength, int afterLength) {
      boolean result;
      if(this.onDeleteListener != null) {
         Function0<Boolean> listener = this.onDeleteListener;
         Intrinsics.checkNotNull(listener);
         result = listener.invoke().booleanValue();
      } else {
         result = super.deleteSurroundingText(beforeLength, afterLength);
      }

      return result;
   }

   @Override
   public boolean sendKeyEvent(KeyEvent event) {
      boolean result;
      // Only ACTION_DOWN of KEYCODE_DEL is diverted, so the matching key-up and all other keys
      // still reach the wrapped connection.
      if(event != null && event.getKeyCode() == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN && this.onDeleteListener != null) {
         Function0<Boolean> listener = this.onDeleteListener;
         Intrinsics.checkNotNull(listener);
         result = listener.invoke().booleanValue();
      } else {
         result = super.sendKeyEvent(event);
      }

      return result;
   }

   /**
    * mutable is passed on to InputConnectionWrapper, which uses it to decide whether the target
    * may be replaced later.
    */
   public DeleteKeyInputConnection(InputConnection target, boolean mutable) {
      super(target, mutable);
   }
}
