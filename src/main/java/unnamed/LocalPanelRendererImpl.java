/*
 * One rendering call that takes the panel state, a modifier, the composer and the changed flags.
 */
package unnamed;

/** A panel renderer provided through {@link LocalSource#LOCAL}; it replaces the default panel. */
public interface LocalPanelRendererImpl {
    void render(PanelState state, Object modifier, Composer composer, int changed);
}
