/*
 * A static alias for g32.q that takes the state flow and the composer and keeps no state of its
 * own.
 */
package unnamed;

/** collectAsState under the name RankUtil uses: the state flow's value as a composition state. */
public final class FlowStates {
    private FlowStates() {
    }

    public static SnapshotMutableState collectState(Object stateFlow, Object composer) {
        return g32.q(stateFlow, composer);
    }
}
