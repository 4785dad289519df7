/*
 * Wraps a snapshot mutable state with the given initial value and keeps the policy object in a
 * public field for whatever reads it.
 */
package unnamed;

/**
 * A snapshot mutable state made with an equality policy (Compose's mutableStateOf(value, policy) /
 * ParcelableSnapshotMutableState) under its short name. Writes of an equal value are skipped, as
 * under the structural policy; the policy is kept for what reads it.
 */
public class vk3 extends SnapshotMutableState {
    public final Object policy;

    public vk3(Object value, Object policy) {
        super(value);
        this.policy = policy;
    }
}
