/*
 * Builds flexible types whose dynamic flag is always false.
 */
package typesystem;

/** Makes types. */
public final class TypeFactory {
    public static UnwrappedTypeModel flexibleType(SimpleTypeModel lowerBound, SimpleTypeModel upperBound) {
        return new FlexibleTypeModel(lowerBound, upperBound, false);
    }
}
