/*
 * Mutable holder for a raw ArrayList, set through the constructor or setItems; getItems returns
 * that same reference.
 */
package unnamed;

import java.util.ArrayList;

public class ListHolder {

  public ArrayList items;

  public ListHolder() {
  }

  public ListHolder(ArrayList items) {
    this.items = items;
  }

  public ArrayList getItems() {
    return items;
  }

  public void setItems(ArrayList items) {
    this.items = items;
  }
}
