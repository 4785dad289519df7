package unnamed;

/**
 * The state of an image request under this name: in flight (InFlight, holding the request's job)
 * or loaded (LoadedPainter, holding the painter). Implementations are value classes.
 * (LayoutEngine's grid cell, once under this name too, is BlockCell.)
 */
public interface FlightMarker {
}
