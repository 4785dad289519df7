/*
 * Immutable text style and colour that a wheel picker draws its values with; the colour is held as
 * a long.
 */
package unnamed;

/** How a wheel picker's values are written: text style and colour (packed Color). */
public final class WheelStyle {
    public final TextStyleSpec textStyle;
    public final long textColor;

    public WheelStyle(TextStyleSpec textStyle, long textColor) {
        this.textStyle = textStyle;
        this.textColor = textColor;
    }
}
