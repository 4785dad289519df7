/*
 * Named marker for a tagged value. TagImpl implements it by name.
 */
package unnamed;

/** A tag of a tagged value (an annotation name). */
public interface Tag {
    String name();
}
