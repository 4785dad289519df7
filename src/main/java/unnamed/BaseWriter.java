/*
 * Accumulates JSON output in one StringBuilder. Every write appends to it, toString reads the
 * result, and release clears it so the same writer can be reused.
 */
package unnamed;

/**
 * Where JSON text is written (kotlinx JsonWriter, the string form): writeRaw appends text as it
 * is, writeQuoted appends it as a quoted, escaped JSON string.
 */
public class BaseWriter {
    /**
     * Starts with room for 128 characters and grows as needed.
     */
    public final StringBuilder text = new StringBuilder(128);

    public void writeRaw(String value) {
        text.append(value);
    }

    public void writeChar(char value) {
        text.append(value);
    }

    public void writeLong(long value) {
        text.append(value);
    }

    public void writeQuoted(String value) {
        // Quoting and escaping are left to JsonStreams.quoted; this method only appends its
        // result.
        text.append(JsonStreams.quoted(value));
    }

    /** Empties the writer for reuse. */
    public void release() {
        text.setLength(0);
    }

    @Override
    public String toString() {
        return text.toString();
    }
}
