/*
 * Re-exposes ConnectedState's singleton typed as SocketState, so comparisons against it hit the
 * same object.
 */
package unnamed;

/** The connected socket state under the name PushStartupTask compares with: ConnectedState. */
public final class SocketConnectedState {
    public static final SocketState INSTANCE = ConnectedState.INSTANCE;

    private SocketConnectedState() {
    }
}
