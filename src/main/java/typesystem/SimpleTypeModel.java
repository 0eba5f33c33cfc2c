/*
 * Represents a non-flexible type that cannot change once built. Every change, such as
 * replaceAttributes, returns a new instance that shares the constructor and the argument list.
 */
package typesystem;

import annotations.AnnotationSet;

import java.util.Collections;
import java.util.List;

/** A constructor with arguments, nullable or not. */
public class SimpleTypeModel extends UnwrappedTypeModel {
    private final TypeConstructorModel constructor;
    private final List<TypeArgument> arguments;
    public final boolean nullable;
    private final AnnotationSet annotations;

    public SimpleTypeModel(TypeConstructorModel constructor, List<? extends TypeArgument> arguments, boolean nullable,
                           AnnotationSet annotations) {
        this.constructor = constructor;
        // Collections.unmodifiableList turns the wildcard list into a List<TypeArgument> and
        // blocks writes through this type; it is a view, so the caller's list must not be changed
        // afterwards.
        this.arguments = Collections.unmodifiableList(arguments);
        this.nullable = nullable;
        this.annotations = annotations;
    }

    @Override
    public TypeConstructorModel typeConstructor() {
        return constructor;
    }

    @Override
    public List<TypeArgument> arguments() {
        return arguments;
    }

    @Override
    public AnnotationSet getAnnotations() {
        return annotations;
    }

    @Override
    public SimpleTypeModel replaceAttributes(AnnotationSet attributes) {
        return new SimpleTypeModel(constructor, arguments, nullable, attributes);
    }
}
