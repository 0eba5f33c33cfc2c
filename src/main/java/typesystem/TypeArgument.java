/*
 * The shared view of arguments that the type models store and pass around.
 */
package typesystem;

/** One argument of a type: a type, or a star projection. */
public interface TypeArgument {
    boolean isStarProjection();

    TypeModel getType();
}
