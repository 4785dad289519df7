/*
 * Singleton shape named "queue"; QUEUE and INSTANCE are the same object, and the private
 * constructor keeps it the only one.
 */
package unnamed;

/** Node shape "queue". */
public final class QueueKind extends NamedShape {
    public static final QueueKind INSTANCE = new QueueKind();
    public static final QueueKind QUEUE = INSTANCE;

    private QueueKind() {
        super("queue");
    }
}
