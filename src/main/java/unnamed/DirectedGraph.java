/*
 * Keeps a directed graph as a map from each node to its list of outgoing targets and orders the
 * nodes with a depth-first topological sort. Every node must be added with addNode before an edge
 * refers to it. A node with no outgoing edges maps to null. Edge lists come from an object pool,
 * and clearGraph returns them to it. topologicalSort and visit share the sortedResult and visited
 * fields, and each sort clears both first.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DirectedGraph<T> {
    public final ObjectPool<ArrayList<T>> pool = new SimpleObjectPool<>(10);
    public final IndexedMap<T, ArrayList<T>> adjacency = new IndexedMap<>();
    public final ArrayList<T> sortedResult = new ArrayList<>();
    public final HashSet<T> visited = new HashSet<>();

    /**
     * Appends edge to node's target list and creates the list on first use. Adding the same pair
     * twice stores the target twice.
     */
    public void addEdge(T node, T edge) {
        if (!this.adjacency.containsKey(node) || !this.adjacency.containsKey(edge)) {
            throw new IllegalArgumentException("All nodes must be present in the graph before being added as an edge");
        }
        ArrayList<T> entries = this.adjacency.get(node);
        if (entries == null) {
            entries = this.obtainList();
            this.adjacency.put(node, entries);
        }
        entries.add(edge);
    }

    public void addNode(T node) {
        if (!this.adjacency.containsKey(node)) {
            this.adjacency.put(node, null);
        }
    }

    public void clearGraph() {
        int size = this.adjacency.size();
        for (int i = 0; i < size; i++) {
            ArrayList<T> edges = this.adjacency.valueAt(i);
            if (edges != null) {
                this.recycleList(edges);
            }
        }
        this.adjacency.clear();
    }

    public final void recycleList(ArrayList<T> list) {
        list.clear();
        this.pool.release(list);
    }

    public boolean hasNode(T t) {
        return this.adjacency.containsKey(t);
    }

    /**
     * Returns the stored target list itself, not a copy, which is null for a node added without
     * edges.
     */
    @Nullable
    public List getEdges(T node) {
        return this.adjacency.get(node);
    }

    /**
     * Scans every node's target list, and returns null rather than an empty list when no node
     * points at this one.
     */
    @Nullable
    public List<T> getPredecessors(T node) {
        int size = this.adjacency.size();
        ArrayList<T> result = null;
        for (int i = 0; i < size; i++) {
            ArrayList<T> edges = this.adjacency.valueAt(i);
            if (edges != null && edges.contains(node)) {
                if (result == null) {
                    result = new ArrayList<>();
                }
                result.add(this.adjacency.keyAt(i));
            }
        }
        return result;
    }

    /**
     * Each target is placed before the node that points at it: with A->B and B->C, visiting A adds
     * C, then B, then A. The returned list is the shared field, so the next call clears and
     * refills the list a caller may still hold.
     */
    @NotNull
    public ArrayList<T> topologicalSort() {
        this.sortedResult.clear();
        this.visited.clear();
        int size = this.adjacency.size();
        for (int i = 0; i < size; i++) {
            this.visit(this.adjacency.keyAt(i), this.sortedResult, this.visited);
        }
        return this.sortedResult;
    }

    // Depth-first visit; a node met again while still on the current path means a cycle.
    public final void visit(T node, ArrayList<T> sortedResult, HashSet<T> visited) {
        // A node already in the result is finished, so its targets are not walked again.
        if (sortedResult.contains(node)) {
            return;
        }
        if (visited.contains(node)) {
            throw new RuntimeException("This graph contains cyclic dependencies");
        }
        visited.add(node);
        ArrayList<T> edges = this.adjacency.get(node);
        if (edges != null) {
            int size = edges.size();
            for (int i = 0; i < size; i++) {
                this.visit(edges.get(i), sortedResult, visited);
            }
        }
        // Removing the node once its targets are done keeps visited limited to the current path,
        // so reaching a finished node by a second route is not taken as a cycle.
        visited.remove(node);
        sortedResult.add(node);
    }

    public boolean hasIncomingEdge(T node) {
        int size = this.adjacency.size();
        for (int i = 0; i < size; i++) {
            ArrayList<T> edges = this.adjacency.valueAt(i);
            if (edges != null && edges.contains(node)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Falls back to a new list when the pool has none to give.
     */
    @NotNull
    public final ArrayList<T> obtainList() {
        ArrayList<T> list = this.pool.acquire();
        return list != null ? list : new ArrayList<>();
    }
}
