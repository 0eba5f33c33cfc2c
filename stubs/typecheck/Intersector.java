package typecheck;

import java.util.ArrayList;
import java.util.List;

import typesystem.SimpleTypeModel;

/**
 * Stand-in for the type library's intersection of types: it drops each type that another in the
 * list is a subtype of (by TypeChecker). One type left is the result; more would need an
 * intersection type, which this stand-in does not build, so it throws.
 */
public class Intersector {
    public static final Intersector INSTANCE = new Intersector();

    public SimpleTypeModel intersect(List<SimpleTypeModel> types) {
        TypeChecker checker = TypeChecker.DEFAULT;
        List<SimpleTypeModel> kept = new ArrayList<>();
        for (SimpleTypeModel type : types) {
            if (kept.stream().noneMatch(k -> checker.isSubtypeOf(k, type))) {
                kept.removeIf(k -> checker.isSubtypeOf(type, k));
                kept.add(type);
            }
        }
        if (kept.size() != 1) {
            throw new UnsupportedOperationException("No intersection type in this stand-in for " + kept);
        }
        return kept.get(0);
    }
}
