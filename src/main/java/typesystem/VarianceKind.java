package typesystem;

/** How a type argument or parameter varies. MiscHelpers.varianceCode depends on this order. */
public enum VarianceKind {
    INVARIANT, IN, OUT
}
