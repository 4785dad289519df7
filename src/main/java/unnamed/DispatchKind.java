/*
 * Three-valued state in which Unknown is distinct from both Dispatching and NotDispatching.
 */
package unnamed;

public enum DispatchKind {
    Unknown,
    Dispatching,
    NotDispatching
}
