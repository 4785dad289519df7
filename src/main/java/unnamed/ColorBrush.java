/*
 * Adds nothing to SolidColorBrush; the colour long goes straight to its constructor.
 */
package unnamed;

/** A one-colour brush under this name (a text field's cursor brush); see {@link SolidColorBrush}. */
public class ColorBrush extends SolidColorBrush {
    public ColorBrush(long color) {
        super(color);
    }
}
