/*
 * Models a flexible type as a pair of simple bounds plus a dynamic flag. Constructor, arguments
 * and annotations all come from the lower bound, so the upper bound is reached only through
 * getUpperBound. replaceAttributes rebuilds both bounds with the same annotations and keeps the
 * flag.
 */
package typesystem;

import annotations.AnnotationSet;

import java.util.List;

/**
 * A type known only to lie between two bounds; it reads as its lower bound. A dynamic one stands
 * for any type.
 */
public class FlexibleTypeModel extends UnwrappedTypeModel {
    private final SimpleTypeModel lowerBound;
    private final SimpleTypeModel upperBound;
    /**
     * Package-visible so that DynamicTypes and NullabilityUtil can read the flag and copy it.
     */
    final boolean dynamic;

    public FlexibleTypeModel(SimpleTypeModel lowerBound, SimpleTypeModel upperBound, boolean dynamic) {
        this.lowerBound = lowerBound;
        this.upperBound = upperBound;
        this.dynamic = dynamic;
    }

    public SimpleTypeModel getLowerBound() {
        return lowerBound;
    }

    public SimpleTypeModel getUpperBound() {
        return upperBound;
    }

    @Override
    public TypeConstructorModel typeConstructor() {
        return lowerBound.typeConstructor();
    }

    @Override
    public List<TypeArgument> arguments() {
        return lowerBound.arguments();
    }

    @Override
    public AnnotationSet getAnnotations() {
        return lowerBound.getAnnotations();
    }

    @Override
    public FlexibleTypeModel replaceAttributes(AnnotationSet attributes) {
        return new FlexibleTypeModel(lowerBound.replaceAttributes(attributes), upperBound.replaceAttributes(attributes),
                dynamic);
    }
}
