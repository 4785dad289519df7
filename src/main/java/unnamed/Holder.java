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
    public final Object source;
    public final Object buffer;

    public Holder() {
        this.source = null;
        this.buffer = new ArrayList();
    }

    public Holder(Object source) {
        this.source = source;
        this.buffer = source instanceof DiagnosticContext ? new DiagnosticDeduper() : new ArrayList();
    }
}
