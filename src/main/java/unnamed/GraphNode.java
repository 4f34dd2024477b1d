/*
 * Contract for a named node that is linked to its predecessor and successor nodes.
 */
package unnamed;

import java.util.List;

public interface GraphNode {

    /**
     * 连接依赖关系
     */
    void linkDependencies(List<GraphNode> pres, List<GraphNode> posts);

    /**
     * 获取名称
     */
    String getName();
}
