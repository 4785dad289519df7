/*
 * Six worker states, declared from ShutDown to PendingWork; ordinals follow that order.
 */
package unnamed;

public enum WorkerState {
    ShutDown,
    ShuttingDown,
    Inactive,
    InactivePendingWork,
    Idle,
    PendingWork;
}
