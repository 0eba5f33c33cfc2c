/*
 * The three variances a type argument can carry; TypeArgumentImpl uses INVARIANT when none is
 * given.
 */
package typesystem;

/** How a type argument or parameter varies. */
public enum VarianceKind {
    INVARIANT, IN, OUT
}
