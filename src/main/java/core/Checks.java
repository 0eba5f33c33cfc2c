/*
 * Raises Kotlin's uninitialized-property error with a message naming the property, so the method
 * never returns normally.
 */
package core;

/**
 * Fails the way Kotlin does when a lateinit value is read before it is set.
 */
public final class Checks {
    public static void throwUninitialized(String name) {
        throw new kotlin.UninitializedPropertyAccessException("lateinit property " + name + " has not been initialized");
    }
}
