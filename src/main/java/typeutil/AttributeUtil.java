/*
 * Returns the second argument as it is and never reads the first, so the result keeps nothing from
 * the old attributes.
 */
package typeutil;

import annotations.AnnotationSet;

/** Helpers for type attributes. */
public final class AttributeUtil {
    /** The attributes with their annotations replaced; in this model the attributes are the annotations. */
    public static AnnotationSet replaceAnnotations(AnnotationSet attributes, AnnotationSet annotations) {
        return annotations;
    }
}
