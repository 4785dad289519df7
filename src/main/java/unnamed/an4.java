/*
 * Keys and values are untyped here, so each implementation checks the key types it accepts and
 * decides what setting a key twice means.
 */
package unnamed;

/** Where a semantics block sets properties (Compose's SemanticsPropertyReceiver) under its short name: a(key, value) = set. */
public interface an4 {
    void a(Object key, Object value);
}
