/*
 * Links a value parameter to the parameters it overrides and to its original.
 */
package descriptors;

import java.util.Collection;

/** A function's value parameter. */
public interface ValueParameter {
    Collection<ValueParameter> overridden();

    ValueParameter original();
}
