package unnamed;

/**
 * A gesture callback of the zoomable image's tap modifier (a Kotlin function value: onPress takes
 * the pressed Offset, onQuickZoomStopped nothing). The element compares these by identity.
 */
public interface gx5 extends kotlin.Function<Object> {
}
