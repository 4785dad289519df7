package unnamed;

/** A tap callback of the zoomable image (tap, long press, double tap: invoked with the Offset). */
public interface kb extends lm1 {
}
