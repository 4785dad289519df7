/*
 * Single-method interface; implementations return how much of the delta they applied.
 */
package unnamed;

/** A scrollable state (Compose's ScrollableState): takes a scroll delta in pixels, returns the part it used. */
public interface Scrollable {
    float dispatchRawDelta(float delta);
}
