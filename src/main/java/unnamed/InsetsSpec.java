/*
 * Immutable four-value insets holder in dp, like InsetValues. Values are stored as given, with no
 * sign or range checks.
 */
package unnamed;

/** Insets in dp: left, top, right, bottom. */
public class InsetsSpec {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public InsetsSpec(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
