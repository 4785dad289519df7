/*
 * Three horizontal anchor values, declared start to end, so their ordinals run 0 to 2.
 */
package unnamed;

/** Horizontal text anchor under the name some files use; {@link HAlign#of} maps it to HAlign. */
public enum TextAlign {
    Start,
    Center,
    End
}
