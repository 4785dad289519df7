/*
 * Forwards rotate to UiModifiers.rotate unchanged, so both names give the same modifier.
 */
package unnamed;

/** Transform modifiers under the names some files use; see {@link UiModifiers}. */
public final class TransformModifiers {
    private TransformModifiers() {
    }

    public static Modifier rotate(UiModifier m, float degrees) {
        return UiModifiers.rotate(m, degrees);
    }
}
