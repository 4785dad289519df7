/*
 * The same four arrow-end values as ArrowDirection; ArrowDirection.of converts between them by
 * name.
 */
package unnamed;

/** Arrow ends under the name some parsers use; {@link ArrowDirection#of} maps it. */
public enum ArrowMode {
    None,
    ToOnly,
    FromOnly,
    Both
}
