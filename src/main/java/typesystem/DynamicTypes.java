/*
 * Reports whether a flexible type carries the dynamic flag.
 */
package typesystem;

/** Checks for dynamic types. */
public final class DynamicTypes {
    public static boolean isDynamic(FlexibleTypeModel type) {
        return type.dynamic;
    }
}
