/*
 * Abstract tree node whose default children list is the shared immutable empty list.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public abstract class TreeNode {
	public List<TreeNode> getChildren() {
		return Collections.emptyList();
	}
}
