/*
 * Rebuilds a simple type with new arguments, keeping its constructor, nullability and annotations.
 */
package typesystem;

import java.util.List;

/** Replaces the arguments of a type. */
public final class TypeReplacer {
    public static SimpleTypeModel replaceArguments(SimpleTypeModel type, List<? extends TypeArgument> arguments) {
        return new SimpleTypeModel(type.typeConstructor(), arguments, type.nullable, type.getAnnotations());
    }
}
