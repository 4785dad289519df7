package unnamed;

/** A layout's coordinates (Compose's LayoutCoordinates) under the name scroll capture uses; {@link NodeCoordinates} extends it. */
public interface CoordinateSpace {
}
