/*
 * Holds walk helpers; Neighbors supplies the nodes adjacent to a given node.
 */
package graph;

/** Graph walks. */
public final class Traversal {
    /** Gives the nodes next to a node. */
    public interface Neighbors {
        Iterable<Object> getNeighbors(Object node);
    }
}
