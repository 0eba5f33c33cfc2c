package builtins;

/** The built-in types a type belongs to. */
public interface BuiltInsCatalog {
}
