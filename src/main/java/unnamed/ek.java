/*
 * Keeps a top app bar's offsets as plain mutable floats. h remembers one instance in the current
 * composition slot.
 */
package unnamed;

/**
 * A top app bar's state (Compose's TopAppBarState): height offset and its limit, content offset;
 * h(composer) = rememberTopAppBarState().
 */
public final class ek {
    /**
     * These are plain fields, not snapshot state, so writing them does not by itself make anything
     * recompose.
     */
    public float heightOffsetLimit;
    public float heightOffset;
    public float contentOffset;

    public ek(float heightOffsetLimit, float heightOffset, float contentOffset) {
        this.heightOffsetLimit = heightOffsetLimit;
        this.heightOffset = heightOffset;
        this.contentOffset = contentOffset;
    }

    public static ek h(Object composer) {
        Composer c = UiNodes.composer(composer);
        Object remembered = c.rememberedValue();
        // Anything else in the slot, such as the empty marker on first composition, is replaced by
        // a new instance, which is then stored.
        if (!(remembered instanceof ek)) {
            // -Float.MAX_VALUE leaves the height offset effectively unbounded below. Both offsets
            // start at zero.
            remembered = new ek(-Float.MAX_VALUE, 0f, 0f);
            c.updateRememberedValue(remembered);
        }
        return (ek) remembered;
    }
}
