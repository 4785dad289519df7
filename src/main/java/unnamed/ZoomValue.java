/*
 * Only renames b64: the constructor forwards the user zoom and packed initial scale unchanged,
 * adding no state.
 */
package unnamed;

/** The scale metadata ({@link b64}) under the name the zoomable state's code uses: (zoom, base zoom). */
public class ZoomValue extends b64 {
    public ZoomValue(float userZoom, long initialScale) {
        super(userZoom, initialScale);
    }
}
