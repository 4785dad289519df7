/*
 * Holds one packed ARGB int; the bar's height is not stored here.
 */
package unnamed;

/** The look of a selection indicator bar: its colour (0xAARRGGBB), drawn 20 dp high (SwitchCallback kind 7). */
public final class IndicatorStyle {
    public final int color;

    public IndicatorStyle(int color) {
        this.color = color;
    }
}
