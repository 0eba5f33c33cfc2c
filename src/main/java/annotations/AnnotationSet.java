/*
 * Answers only whether a type has any annotations.
 */
package annotations;

/** The annotations on a type. */
public interface AnnotationSet {
    boolean isEmpty();
}
