package unnamed;

/**
 * The outline cache a graphics context gives a painter ({@link LayerFactory#newLayer}): shadow
 * entries keyed by shape, size, layout direction, density and geometry (see {@link y12}).
 */
public class ObservationState extends y12 {
}
