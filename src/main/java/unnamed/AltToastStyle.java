/*
 * Subclasses DefaultToastStyle only to add the blurred flag, passing the mask through unchanged so
 * everything else behaves as the default style does.
 */
package unnamed;

/**
 * The other default toast style (UiHelper.useAltToastStyle: the blurred-background look). The
 * Android toast shown is the same plain toast; {@link #blurred} records the choice.
 */
public class AltToastStyle extends DefaultToastStyle {
    public final boolean blurred = true;

    public AltToastStyle(int mask) {
        super(mask);
    }
}
