/*
 * Has no code of its own beyond passing the colour long to SolidColorBrush.
 */
package unnamed;

/** A one-colour brush under this name (a text field's cursor brush); see {@link SolidColorBrush}. */
public final class ColorHolder extends SolidColorBrush {
    public ColorHolder(long color) {
        super(color);
    }
}
