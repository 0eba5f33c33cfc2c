package errors;

/** Stand-in for the type library's error kinds: why a type is an error type. */
public enum ErrorKind {
    INTERSECTION_OF_ERROR_TYPES
}
