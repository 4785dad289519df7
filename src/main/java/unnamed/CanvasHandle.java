package unnamed;

/**
 * A canvas (Compose's Canvas) under the name BorderCache's field uses; every canvas is a
 * {@link NativeCanvas}, which extends this.
 */
public interface CanvasHandle {
}
