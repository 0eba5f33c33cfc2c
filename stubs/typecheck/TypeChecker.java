package typecheck;

import java.util.List;

import typesystem.FlexibleTypeModel;
import typesystem.SimpleTypeModel;
import typesystem.TypeArgument;
import typesystem.TypeModel;
import typesystem.UnwrappedTypeModel;
import typeutil.FlexibleTypes;

/**
 * Stand-in for the type library's subtype checker. This model knows no supertypes, so a type is a
 * subtype only of a type on the same constructor with the same argument types (a star takes any),
 * that is nullable if it is; a flexible type goes by its lower bound on the left and its upper
 * bound on the right.
 */
public class TypeChecker {
    public static final TypeChecker DEFAULT = new TypeChecker();

    public boolean isSubtypeOf(TypeModel type, TypeModel superType) {
        UnwrappedTypeModel unwrapped = type.unwrap();
        SimpleTypeModel sub = unwrapped instanceof FlexibleTypeModel flexible
                ? flexible.getLowerBound() : (SimpleTypeModel) unwrapped;
        SimpleTypeModel sup = FlexibleTypes.upperIfFlexible(superType.unwrap());
        List<TypeArgument> subArguments = sub.arguments();
        List<TypeArgument> supArguments = sup.arguments();
        if (sub.nullable && !sup.nullable || !sub.typeConstructor().equals(sup.typeConstructor())
                || subArguments.size() != supArguments.size()) {
            return false;
        }
        for (int i = 0; i < subArguments.size(); i++) {
            TypeArgument a = subArguments.get(i);
            TypeArgument b = supArguments.get(i);
            if (!b.isStarProjection() && (a.isStarProjection() || !isSubtypeOf(a.getType(), b.getType())
                    || !isSubtypeOf(b.getType(), a.getType()))) {
                return false;
            }
        }
        return true;
    }
}
