/*
 * Holds a concrete type argument, which is never a star projection.
 */
package typesystem;

/** A type argument with its variance. */
public class TypeArgumentImpl implements TypeArgument {
    private final TypeModel type;
    /**
     * Public and final, and read directly, because TypeArgument has no getter for variance.
     */
    public final VarianceKind variance;

    public TypeArgumentImpl(TypeModel type) {
        // An argument created without a variance is INVARIANT.
        this(type, VarianceKind.INVARIANT);
    }

    public TypeArgumentImpl(TypeModel type, VarianceKind variance) {
        this.type = type;
        this.variance = variance;
    }

    @Override
    public boolean isStarProjection() {
        return false;
    }

    @Override
    public TypeModel getType() {
        return type;
    }
}
