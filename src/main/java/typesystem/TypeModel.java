/*
 * The interface shared by simple and flexible types; unwrap yields the concrete model, and
 * attributes mirror the annotations.
 */
package typesystem;

import annotations.AnnotationSet;

import java.util.List;

/** A type: a constructor applied to arguments, with annotations. */
public interface TypeModel {
    TypeConstructorModel typeConstructor();

    List<TypeArgument> arguments();

    UnwrappedTypeModel unwrap();

    AnnotationSet getAnnotations();

    /** The attributes a type carries; in this model, its annotations. */
    AnnotationSet attributes();
}
