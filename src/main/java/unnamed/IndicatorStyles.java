/*
 * Only two instances exist because the constructor is private, so height is always 12 or 20. With
 * no equals, instances compare by reference.
 */
package unnamed;

/** Sizes of the "playing" indicator: compact fits a 36 dp action button (bars 12 dp high), regular 20 dp. */
public final class IndicatorStyles {
    public static final IndicatorStyles compact = new IndicatorStyles(12f);
    public static final IndicatorStyles regular = new IndicatorStyles(20f);

    public final float height;

    private IndicatorStyles(float height) {
        this.height = height;
    }
}
