/*
 * Rebuilds a type with a chosen nullability. A flexible type gets both of its bounds changed and
 * keeps its dynamic flag; any other unwrapped type is taken to be simple, and the cast fails for
 * anything else.
 */
package typesystem;

/** Changes the nullability of types. */
public final class NullabilityUtil {
    /** The type made nullable or not, both bounds of a flexible type alike. */
    public static UnwrappedTypeModel makeNullableAsSpecified(TypeModel type, boolean nullable) {
        UnwrappedTypeModel unwrapped = type.unwrap();
        if (unwrapped instanceof FlexibleTypeModel flexible) {
            return new FlexibleTypeModel(withNullability(flexible.getLowerBound(), nullable),
                    withNullability(flexible.getUpperBound(), nullable), flexible.dynamic);
        }
        return withNullability((SimpleTypeModel) unwrapped, nullable);
    }

    private static SimpleTypeModel withNullability(SimpleTypeModel type, boolean nullable) {
        // A new simple type that keeps the constructor, arguments and annotations and changes only
        // the flag.
        return new SimpleTypeModel(type.typeConstructor(), type.arguments(), nullable, type.getAnnotations());
    }
}
