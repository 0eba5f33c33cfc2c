/*
 * Picks the upper bound when a type is flexible; any other type is cast to SimpleTypeModel, so an
 * unwrapped type that is neither throws ClassCastException.
 */
package typeutil;

import typesystem.FlexibleTypeModel;
import typesystem.SimpleTypeModel;
import typesystem.UnwrappedTypeModel;

/** Helpers for flexible types. */
public final class FlexibleTypes {
    /** The upper bound of a flexible type, or the type itself. */
    public static SimpleTypeModel upperIfFlexible(UnwrappedTypeModel type) {
        return type instanceof FlexibleTypeModel flexible ? flexible.getUpperBound() : (SimpleTypeModel) type;
    }
}
