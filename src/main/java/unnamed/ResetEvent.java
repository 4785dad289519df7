/*
 * A stateless singleton: every use is INSTANCE, so comparing by identity is enough.
 */
package unnamed;

/** The update prompt was reset (closed or dismissed after a download): the download starts over next time. */
public final class ResetEvent {
    public static final ResetEvent INSTANCE = new ResetEvent();

    private ResetEvent() {
    }

    @Override
    public String toString() {
        return "ResetEvent";
    }
}
