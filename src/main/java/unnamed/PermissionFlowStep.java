/*
 * Adapts a PermissionFlow to Runnable, so its finish can be queued on a handler or passed wherever
 * a Runnable is expected.
 */
package unnamed;

/** A step of a PermissionFlow posted for later: kind 10 ends the flow (PermissionFlow.finish). */
public final class PermissionFlowStep implements Runnable {
    public final int kind;
    public final PermissionFlow flow;

    public PermissionFlowStep(int kind, PermissionFlow flow) {
        this.kind = kind;
        this.flow = flow;
    }

    @Override
    public void run() {
        flow.finish();
    }
}
