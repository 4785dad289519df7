/*
 * Only passes its colour to SolidColorBrush, adding no state or behaviour.
 */
package unnamed;

/** A fill of one solid colour (packed as in {@link ColorOps}). */
public class ColorFill extends SolidColorBrush {
    public ColorFill(long color) {
        super(color);
    }
}
