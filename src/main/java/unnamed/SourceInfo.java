package unnamed;

import java.util.function.Supplier;

/**
 * The name covers more than one thing in this code. Here: the server clock, one instance for the
 * process. {@link #timeOffset} is local time minus server time in milliseconds, set when the chat
 * socket reports the server's time (0 until then); the request signing subtracts it from the
 * local clock.
 */
public class SourceInfo {
    // Server clock
    public static final Supplier<SourceInfo> instance = Companion::getInstance;

    public volatile long timeOffset;

    public SourceInfo() {
    }

    public static final class Companion {
        private static final SourceInfo CLOCK = new SourceInfo();

        private Companion() {
        }

        public static SourceInfo getInstance() {
            return CLOCK;
        }
    }
}
