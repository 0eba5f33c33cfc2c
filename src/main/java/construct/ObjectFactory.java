/*
 * Supplies the empty objects that a reader then fills; here only a sorted map.
 */
package construct;

/** Makes the objects a reader fills. */
public interface ObjectFactory {
    Object newSortedMap();
}
