/*
 * Callback that receives the new integer value each time it changes.
 */
package unnamed;

public interface IntListener {

  void onChanged(int newValue);
}
