package unnamed;

/**
 * The item a selectable list entry stands for ({@link ColorParser#render}, restarted by
 * SurfaceContentFunction): what its click and long-press callbacks receive.
 */
public interface ComponentModel {
}
