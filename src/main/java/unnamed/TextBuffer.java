/*
 * Forwards each token to a BaseWriter: characters, raw text and longs are written as they are, and
 * strings go through quoting. writingFirst starts true and nextItem clears it, which lets callers
 * tell the first item from later ones.
 */
package unnamed;

/**
 * Prints JSON tokens to a writer (kotlinx json Composer): print writes text as it is, write
 * writes a string value quoted.
 */
public class TextBuffer {
    public final Object writer;
    public boolean writingFirst = true;

    public TextBuffer(BaseWriter writer) {
        this.writer = writer;
    }

    private BaseWriter out() {
        // writer is stored as Object, so every write casts it back; the constructor admits only a
        // BaseWriter.
        return (BaseWriter) writer;
    }

    /** Marks the start of the next item of an object or array. */
    public void nextItem() {
        writingFirst = false;
    }

    public void print(char value) {
        out().writeChar(value);
    }

    public void print(String value) {
        out().writeRaw(value);
    }

    public void print(long value) {
        out().writeLong(value);
    }

    /** Writes a string value, quoted and escaped. */
    public void write(String text) {
        out().writeQuoted(text);
    }
}
