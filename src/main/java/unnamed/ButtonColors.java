/*
 * Holds two colour longs set once in the constructor; the final fields never change, so one
 * instance can be reused.
 */
package unnamed;

/** The colours of one of the app's buttons: container and content (packed colours; Unspecified keeps the default). */
public final class ButtonColors {
    public final long containerColor;
    public final long contentColor;

    public ButtonColors(long containerColor, long contentColor) {
        this.containerColor = containerColor;
        this.contentColor = contentColor;
    }
}
