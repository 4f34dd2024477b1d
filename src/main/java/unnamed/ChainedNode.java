/*
 * Node that attaches itself to a parent job at construction and records once whether any ancestor,
 * reached through ChildCompletionHandler parent handles, reports being top level. isTopLevel
 * returns that cached flag, and canHaveChildren always allows children.
 */
package unnamed;

public class ChainedNode extends BaseNode implements ChainMarker {
    public final boolean topLevel;

    public ChainedNode(Job job) {
        super(true);
        initParentJob(job);
        // Runs after initParentJob so the parent handle exists. The result is computed once, and
        // later changes in the ancestor chain do not update it.
        topLevel = hasRootChain();
    }

    public final boolean hasRootChain() {
        ChildHandle handle = getParentHandle();
        // Any other handle type yields a null node here, so the method returns false without
        // walking.
        ChildCompletionHandler handler = handle instanceof ChildCompletionHandler ? (ChildCompletionHandler) handle : null;
        BaseNode node = handler != null ? (BaseNode) handler.job : null;
        if (node == null) {
            return false;
        }

        // Walk up the parent chain until an ancestor reports that it is top level
        do {
            if (node.isTopLevel()) {
                return true;
            }

            ChildHandle child = node.getParentHandle();
            ChildCompletionHandler childHandler = (child instanceof ChildCompletionHandler ? (ChildCompletionHandler) child : null);
            node = (childHandler != null ? (BaseNode) childHandler.job : null);
        } while (node != null);

        return false; // reached end, no root chain
    }


    @Override
    public boolean isTopLevel() {
        return topLevel;
    }

    @Override
    public boolean canHaveChildren() {
        return true;
    }
}
