/*
 * Describes one type parameter by its variance, its upper bounds and its default type.
 */
package descriptors;

import typesystem.TypeModel;
import typesystem.VarianceKind;

import java.util.List;

/** A declared type parameter. */
public interface TypeParameter {
    VarianceKind variance();

    List<TypeModel> getUpperBounds();

    TypeModel defaultType();
}
