/*
 * A single method converting dp to pixels, with the scale supplied by each implementer.
 */
package unnamed;

/** The screen density under this name (the objects are compose-ui's {@link Density}s): dpToPx. */
public interface ScreenDensity {
    float dpToPx(float dp);
}
