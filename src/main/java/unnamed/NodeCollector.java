/*
 * Collects the elements that a matcher accepts from a subtree. findAll runs NodeTraversor with a
 * visitor and returns the filled list. The visitor's head tests each ElementNode it is given
 * against the matcher, passing the traversal root as the first argument. Matches are appended in
 * visit order, and tail does nothing.
 */
package unnamed;

public class NodeCollector {

    public static NodeList findAll(NodeMatcher nodeMatcher, ElementNode elementNode) {
        NodeList nodeList = new NodeList();
        NodeTraversor.traverse(new NodeMatchVisitor(elementNode, nodeList, nodeMatcher), elementNode);
        return nodeList;
    }

    public static class NodeMatchVisitor implements NodeVisitor {
        public final ElementNode rootNode;
        public final NodeList results;
        public final NodeMatcher matcher;

        public NodeMatchVisitor(ElementNode elementNode, NodeList nodeList, NodeMatcher nodeMatcher) {
            this.rootNode = elementNode;
            this.results = nodeList;
            this.matcher = nodeMatcher;
        }

        @Override
        public void head(NodeParent nodeParent, int i) {
            // Nodes that aren't ElementNode instances are skipped without calling the matcher.
            if (nodeParent instanceof ElementNode) {
                ElementNode elementNode = (ElementNode) nodeParent;
                if (this.matcher.matches(this.rootNode, elementNode)) {
                    this.results.add(elementNode);
                }
            }
        }

        @Override
        public void tail(NodeParent nodeParent, int i) {
        }
    }
}
