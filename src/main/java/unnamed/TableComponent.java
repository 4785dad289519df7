package unnamed;

/**
 * A table a {@link TableSource} hands out by name (ChainedSuspendTask label 4 looks one up when the
 * channel spec it is given lists no channels). Serves only as the type of what find returns.
 */
public interface TableComponent {
}
