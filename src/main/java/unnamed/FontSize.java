/*
 * Maps size commands to scale factors. From LARGE upward each step multiplies by 1.2, so HUGE_2 is
 * 1.2 to the fifth power, about 2.488.
 */
package unnamed;

/** Font sizes \\tiny ... \\Huge, with their scale against the normal size. */
public enum FontSize {
    TINY(0.5f),
    SCRIPT_SIZE(0.7f),
    FOOTNOTE_SIZE(0.8f),
    SMALL(0.9f),
    NORMAL_SIZE(1f),
    LARGE(1.2f),
    LARGE_2(1.44f),
    LARGE_3(1.728f),
    HUGE(2.074f),
    HUGE_2(2.488f);

    public final float scale;

    FontSize(float scale) {
        this.scale = scale;
    }
}
