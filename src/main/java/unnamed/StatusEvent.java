/*
 * Is a value object identified only by its status string: equals and hashCode both use status, so
 * a null status makes them throw NullPointerException.
 */
package unnamed;

/** A read-aloud playback status: "start" when playing begins, "end" when it has finished. */
public final class StatusEvent extends OperationResult {
    public final String status;

    public StatusEvent(String status) {
        this.status = status;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof StatusEvent && status.equals(((StatusEvent) other).status);
    }

    @Override
    public int hashCode() {
        return status.hashCode();
    }

    @Override
    public String toString() {
        return "Status(status=" + status + ")";
    }
}
