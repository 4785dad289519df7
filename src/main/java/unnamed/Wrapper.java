package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * A value wrapped for another use, by kind. 1: an input stream handed to the EXIF reader
 * (reads forwarded to the wrapped stream). 2: a pipeline's layout step (a {@link Selector} or any
 * function of (previous, ir, options)). 3: a pipeline hook (any function object), called with
 * whatever arguments the pipeline passes.
 */
public class Wrapper extends InputStream {
    public final Object value;
    public final int kind;

    public Wrapper(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    /** Calls the wrapped function (kinds 2 and 3). */
    public Object call(Object... args) {
        if (kind == 2 && value instanceof Selector && args.length == 3) {
            return ((Selector) value).layout(args[0], args[1], args[2]);
        }
        return FnCalls.call(value, args);
    }

    private InputStream stream() {
        if (kind != 1) {
            throw new IllegalStateException("Wrapper kind " + kind + " is not a stream");
        }
        return (InputStream) value;
    }

    @Override
    public int read() throws IOException {
        return stream().read();
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        return stream().read(b, off, len);
    }

    @Override
    public long skip(long n) throws IOException {
        return stream().skip(n);
    }

    @Override
    public int available() throws IOException {
        return stream().available();
    }

    @Override
    public void close() throws IOException {
        stream().close();
    }
}
