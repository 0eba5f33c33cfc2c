/*
 * Gives the type parameters that a declaration introduces, as a list.
 */
package descriptors;

import java.util.List;

/** A declaration with type parameters. */
public interface ParameterizedClassifier {
    List<TypeParameter> declaredTypeParameters();
}
