/*
 * Base for fills: subclasses set up a paint through applyTo, the default intrinsic size is
 * SizeValues.Unspecified, and solid builds a SolidColorBrush for one packed colour.
 */
package unnamed;

/**
 * What fills a shape (Compose's Brush): a solid colour or a gradient. {@link #applyTo} sets up a
 * paint for a shape of the given size.
 */
public abstract class Brush implements BrushSpec, ez {
    /** Intrinsic size as a packed Size, Unspecified when the brush fits any size. */
    public long getIntrinsicSize() {
        return SizeValues.Unspecified;
    }

    public abstract void applyTo(float alpha, long size, AndroidPaint paint);

    /** A one-colour brush. */
    public static SolidColorBrush solid(long color) {
        return new SolidColorBrush(color);
    }
}
