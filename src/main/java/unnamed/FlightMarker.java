package unnamed;

/**
 * The state of an image request under this name: in flight (InFlight, holding the request's job)
 * or loaded (LoadedPainter, holding the painter). Implementations are value classes.
 * NOTE: LayoutEngine (diagram) uses this name for a grid cell with fields parent/row: that is
 * another thing and needs its own class name there.
 */
public interface FlightMarker {
}
