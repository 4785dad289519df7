package unnamed;

/** Coordinates of a node coordinator that another one may wrap (Compose's NodeCoordinator.wrappedBy). */
public abstract class WrappedCoordinates implements NodeCoordinates {
    public WrappedCoordinates wrappedBy;

    protected WrappedCoordinates() {
    }
}
