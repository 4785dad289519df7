/*
 * Seven fixed content-scale instances told apart by kind. computeScaleFactor takes the ratio of
 * destination to source on each axis and picks one uniform factor for the kind, or keeps both
 * ratios for FillBounds; toString indexes a name table by kind.
 */
package unnamed;

/**
 * How a painter's size is scaled into its area (Compose's ContentScale): Crop, Fit, FillHeight,
 * FillWidth, Inside, None, FillBounds. {@link #computeScaleFactor} gives the x and y factors
 * packed like an Offset.
 */
public final class ContentScaleSpec implements qk0, ContentScaleMode, ScaleMode {
    public static final int CROP = 0, FIT = 1, FILL_HEIGHT = 2, FILL_WIDTH = 3, INSIDE = 4, NONE = 5, FILL_BOUNDS = 6;
    public static final ContentScaleSpec Crop = new ContentScaleSpec(CROP);
    public static final ContentScaleSpec Fit = new ContentScaleSpec(FIT);
    public static final ContentScaleSpec FillHeight = new ContentScaleSpec(FILL_HEIGHT);
    public static final ContentScaleSpec FillWidth = new ContentScaleSpec(FILL_WIDTH);
    public static final ContentScaleSpec Inside = new ContentScaleSpec(INSIDE);
    public static final ContentScaleSpec None = new ContentScaleSpec(NONE);
    public static final ContentScaleSpec FillBounds = new ContentScaleSpec(FILL_BOUNDS);

    public final int kind;

    private ContentScaleSpec(int kind) {
        this.kind = kind;
    }

    public long computeScaleFactor(long srcSize, long dstSize) {
        float sw = SizeValues.width(srcSize), sh = SizeValues.height(srcSize);
        float dw = SizeValues.width(dstSize), dh = SizeValues.height(dstSize);
        // A zero source side gives a ratio of 1 rather than a division by zero.
        float fx = sw == 0f ? 1f : dw / sw, fy = sh == 0f ? 1f : dh / sh;
        float f;
        switch (kind) {
            // Example: a 200x100 source into a 100x100 area gives fx 0.5 and fy 1; Crop picks 1
            // and overflows the width, Fit picks 0.5, and Inside also picks 0.5 because the source
            // is wider than the area.
            case CROP: f = Math.max(fx, fy); break;
            case FIT: f = Math.min(fx, fy); break;
            case FILL_HEIGHT: f = fy; break;
            case FILL_WIDTH: f = fx; break;
            case INSIDE: f = sw <= dw && sh <= dh ? 1f : Math.min(fx, fy); break;
            case NONE: f = 1f; break;
            // FillBounds keeps the two ratios separate, so the painter can stretch differently on
            // each axis.
            default: return OffsetValues.pack(fx, fy);
        }
        return OffsetValues.pack(f, f);
    }

    @Override
    public String toString() {
        // The order of this array must match the kind constants, since kind is used as the index.
        String[] names = {"Crop", "Fit", "FillHeight", "FillWidth", "Inside", "None", "FillBounds"};
        return "ContentScale." + names[kind];
    }
}
