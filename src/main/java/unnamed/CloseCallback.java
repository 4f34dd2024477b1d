/*
 * A one-method callback that receives the Event tied to a close.
 */
package unnamed;

public interface CloseCallback {
  void onClose(Event event);
}
