/*
 * Stands for a star projection: isStarProjection is always true, and getType gives the parameter's
 * first upper bound, so the parameter needs at least one bound.
 */
package typesystem;

import descriptors.TypeParameter;

/** The star projection of a type parameter; its type is the parameter's first upper bound. */
public class StarTypeArgument implements TypeArgument {
    private final TypeParameter parameter;

    public StarTypeArgument(TypeParameter parameter) {
        this.parameter = parameter;
    }

    @Override
    public boolean isStarProjection() {
        return true;
    }

    @Override
    public TypeModel getType() {
        return parameter.getUpperBounds().get(0);
    }
}
