package unnamed;

/**
 * A canvas (Compose's Canvas) under the name PanelAction gives the canvas a node coordinator's
 * layer draws on; every canvas is a {@link NativeCanvas}, which extends this.
 */
public interface PanelTarget {
}
