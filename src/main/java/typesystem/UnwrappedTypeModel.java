/*
 * Base for concrete types: unwrap returns the type itself and attributes are just the annotations,
 * so subclasses supply only getAnnotations and replaceAttributes.
 */
package typesystem;

import annotations.AnnotationSet;

/** A type as it is, simple or flexible. */
public abstract class UnwrappedTypeModel implements TypeModel {
    @Override
    public UnwrappedTypeModel unwrap() {
        return this;
    }

    @Override
    public AnnotationSet attributes() {
        return getAnnotations();
    }

    public abstract UnwrappedTypeModel replaceAttributes(AnnotationSet attributes);
}
