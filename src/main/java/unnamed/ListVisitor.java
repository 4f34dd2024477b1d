/*
 * Callback that receives a ListIterator over GraphNode elements to walk them.
 */
package unnamed;

import java.util.ListIterator;

public interface ListVisitor {
  void visit(ListIterator<GraphNode> list);
}
