/*
 * Adapts an okio.BufferedSink taken from sink() into chainable writes: each default method
 * forwards one call, returns this for chaining, and lets an IOException leave unchecked through
 * rethrow.
 */
package unnamed;

import java.io.IOException;

/**
 * A buffered byte sink under this name (okio's BufferedSink, given by {@link #sink}) with the
 * writes Kotlin code calls; an IOException passes through unchecked, as in Kotlin.
 */
public interface BufferedSink {
    okio.BufferedSink sink();

    default BufferedSink writeDecimalLong(long value) {
        try {
            sink().writeDecimalLong(value);
        } catch (IOException e) {
            // rethrow always throws, so this throw only tells the compiler the branch ends; the
            // IOException itself propagates, unwrapped.
            throw BufferedSink.<RuntimeException>rethrow(e);
        }
        return this;
    }

    default BufferedSink writeByte(int b) {
        try {
            sink().writeByte(b);
        } catch (IOException e) {
            throw BufferedSink.<RuntimeException>rethrow(e);
        }
        return this;
    }

    default BufferedSink writeUtf8(String text) {
        try {
            sink().writeUtf8(text);
        } catch (IOException e) {
            throw BufferedSink.<RuntimeException>rethrow(e);
        }
        return this;
    }

    /** Throws t unchecked. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T rethrow(Throwable t) throws T {
        // The cast to T is erased at runtime, so the original exception object is thrown as is.
        throw (T) t;
    }
}
