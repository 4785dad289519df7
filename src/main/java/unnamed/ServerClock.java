/*
 * A single shared instance reads the offset from SourceInfo on every call, so each time it returns
 * follows the latest measurement.
 */
package unnamed;

/**
 * The server's clock as the chat sees it: the local clock corrected by the offset the chat socket
 * measured (SourceInfo's server-clock role holds it: local minus server, in ms).
 */
public final class ServerClock {
    private static final ServerClock INSTANCE = new ServerClock();

    private ServerClock() {
    }

    public static ServerClock instance() {
        return INSTANCE;
    }

    /** Local time minus server time, in ms (0 until the socket said when the server is). */
    public long getOffset() {
        return SourceInfo.Companion.getInstance().timeOffset;
    }

    /** The server's time now (epoch ms). */
    public long now() {
        // Subtracting the offset turns local time into server time: a local time of 1,000,000 ms
        // with an offset of 2,000 gives 998,000.
        return System.currentTimeMillis() - getOffset();
    }

    /** now under the name PipelineFunction uses. */
    public long current() {
        return now();
    }

    /** The server's time now as messages store it ("yyyy-MM-dd HH:mm:ss"). */
    public String formattedTime() {
        // Formats through Store.format, the same formatter that format(long) uses, so both strings
        // have the same form.
        return Store.format(now());
    }

    /** A server time as messages store it. */
    public String format(long millis) {
        return Store.format(millis);
    }
}
