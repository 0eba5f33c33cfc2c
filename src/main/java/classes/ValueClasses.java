package classes;

import descriptors.ClassDeclaration;

/** Checks for value classes. */
public final class ValueClasses {
    public static boolean isValueClass(Object declaration) {
        return declaration instanceof ClassDeclaration classDeclaration && classDeclaration.isValueClass();
    }
}
