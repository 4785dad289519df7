/*
 * Keeps one shared object that serves two roles: a server-clock offset read by request signing,
 * and a line counter for diagram parsers whose alias fields always move together. Parsers call
 * nextLine for each line and resetLines to start over. report, fail and errorResult all build the
 * same answer: one item, stamped with the current count.
 */
package unnamed;

import java.util.function.Supplier;

/**
 * The name covers more than one thing in this code. Here: the server clock, one instance for the
 * process. {@link #timeOffset} is local time minus server time in milliseconds, set when the chat
 * socket reports the server's time (0 until then); the request signing subtracts it from the
 * local clock.
 */
public class SourceInfo extends ParseInfo {
    // Server clock
    public static final Supplier<SourceInfo> instance = Companion::getInstance;

    /**
     * Volatile, so a value written on the socket's thread is seen by signing code on other threads
     * without extra locking.
     */
    public volatile long timeOffset;

    // Diagram role: a line parser's position. offset counts the lines read so far; lineCount,
    // lines, position, text, source, id and version are the same count under the names the parsers read
    // (each line's answer carries it as its sequence number).
    public long offset;
    public long lineCount;
    public long lines;
    public long text;
    public long source;
    public long id;
    public long version;

    /** Counts one more line read. */
    public final void nextLine() {
        // All aliases, including the inherited position, are overwritten from offset, so they stay
        // equal. After three calls, every one of them reads 3.
        this.offset++;
        this.lineCount = this.offset;
        this.lines = this.offset;
        this.position = this.offset;
        this.text = this.offset;
        this.source = this.offset;
        this.id = this.offset;
        this.version = this.offset;
    }

    /** A line's answer holding one item (an error the line produced), at the current line count (added by diagram2). */
    public final DiagramResult report(DiagramNodeResult item) {
        // Stamps the answer with offset, so an error met after five nextLine calls carries 5 as
        // its sequence number.
        return new DiagramResult(java.util.Collections.singletonList(item), this.offset);
    }

    /** report under the name the PlantUML WBS front end calls (a line that failed). (s7) */
    public final DiagramResult fail(DiagramNodeResult item) {
        return report(item);
    }

    /** report under the name the PlantUML ER parser calls (ParseInfo; diag3). */
    @Override
    public final DiagramResult errorResult(DiagramNodeResult item) {
        return report(item);
    }

    /** Back to no line read. */
    public final void resetLines() {
        this.offset = 0;
        this.lineCount = 0;
        this.lines = 0;
        this.position = 0;
        this.text = 0;
        this.source = 0;
        this.id = 0;
        this.version = 0;
    }

    // Server clock under the names PipelineFunction reads (added by chat): companion.current() is the
    // server's time now, of(time) formats it as messages store it.
    public static final ServerClock companion = ServerClock.instance();

    public static String of(long serverTimeMillis) {
        return Store.format(serverTimeMillis);
    }

    public SourceInfo() {
    }

    public static final class Companion {
        /**
         * Created once when Companion is first loaded; instance and getInstance both hand back
         * this same object.
         */
        private static final SourceInfo CLOCK = new SourceInfo();

        private Companion() {
        }

        public static SourceInfo getInstance() {
            return CLOCK;
        }
    }
}
