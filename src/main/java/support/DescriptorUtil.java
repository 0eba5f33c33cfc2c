/*
 * Reads a declaration's fully qualified name by asking the declaration itself.
 */
package support;

import descriptors.ClassDeclaration;

/** Helpers for declarations. */
public final class DescriptorUtil {
    public static String fqName(ClassDeclaration declaration) {
        return declaration.fqName();
    }
}
