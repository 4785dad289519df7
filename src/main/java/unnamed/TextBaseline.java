/*
 * Four vertical anchor values whose constant names matter: renaming one breaks the by-name
 * mapping.
 */
package unnamed;

/** Vertical text anchor under the name some files use; {@link TextShape} maps it to {@link VerticalAlignment} by name. */
public enum TextBaseline {
    Top,
    Middle,
    Baseline,
    Bottom
}
