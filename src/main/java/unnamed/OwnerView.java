/*
 * getGraphicsContext returns the owner's LayerFactory.
 */
package unnamed;

/** The Android view that owns a layout tree (Compose's Owner): its graphics context. */
public interface OwnerView {
    LayerFactory getGraphicsContext();
}
