/*
 * Describes the base of a type: the declaration behind it, its own type parameters and the
 * built-ins catalog it belongs to.
 */
package typesystem;

import builtins.BuiltInsCatalog;
import descriptors.TypeParameter;

import java.util.List;

/** What a type is built on: a class or a type parameter, with its own type parameters. */
public interface TypeConstructorModel {
    /** The class or type parameter declared, or null. */
    Object declaration();

    List<TypeParameter> parameters();

    BuiltInsCatalog builtIns();
}
