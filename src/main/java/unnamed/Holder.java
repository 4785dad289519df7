/*
 * Mutable slots with two fixed parts: source is given at construction, and buffer's type is chosen
 * from it once.
 */
package unnamed;

import java.util.ArrayList;

/**
 * A small mutable holder (Kotlin's Ref objects and the stream parser's side slots): value and
 * flag are free slots; source is what the holder was made for and buffer its working store: a
 * {@link DiagnosticDeduper} for a diagnostics context, a token list otherwise.
 */
public class Holder {
    public Object value;
    public boolean flag;
    /** A text buffer kept with the value (the DOT parser's label buffer). */
    public StringBuilder builder;
    public final Object source;
    public final Object buffer;

    public Holder() {
        this.source = null;
        // A holder made without a source always gets a list buffer.
        this.buffer = new ArrayList();
    }

    public Holder(Object source) {
        this.source = source;
        // The buffer type depends only on the source's type at construction, so callers must cast
        // buffer to match.
        this.buffer = source instanceof DiagnosticContext ? new DiagnosticDeduper() : new ArrayList();
    }

    /** A holder whose value starts as value. */
    public static Holder withValue(Object value) {
        Holder h = new Holder();
        // The other slots keep their defaults: flag false, builder null, source null.
        h.value = value;
        return h;
    }
}
