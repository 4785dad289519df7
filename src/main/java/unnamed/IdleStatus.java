/*
 * INSTANCE is not an IdleStatus but the LoadStatus.IDLE constant itself, so it is identical to
 * that constant.
 */
package unnamed;

/** The idle load status under the name some actions set it by (see {@link LoadStatus}). */
public final class IdleStatus {
    public static final LoadStatus INSTANCE = LoadStatus.IDLE;

    private IdleStatus() {
    }
}
