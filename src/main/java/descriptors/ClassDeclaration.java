/*
 * Exposes a declared class's kind code, whether it is a value class, and its fqName.
 */
package descriptors;

/** A declared class. */
public interface ClassDeclaration {
    int kind();

    boolean isValueClass();

    String fqName();
}
