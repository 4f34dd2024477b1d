/*
 * Single-method callback interface that is handed an ActionData value.
 */
package unnamed;

public interface ActionListener {
  void onAction(ActionData data);
}
