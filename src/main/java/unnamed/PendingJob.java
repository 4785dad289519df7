/*
 * Has a single method, so callers can hold any gesture job behind it and trigger restart without
 * knowing its type.
 */
package unnamed;

/**
 * A gesture node's pointer-input job (Compose's SuspendingPointerInputModifierNode as a delegate):
 * restart() cancels the running block, which starts again with the next pointer event
 * (resetPointerInputHandler). SuspendingPointerInputNode is the one.
 */
public interface PendingJob {
    void restart();
}
