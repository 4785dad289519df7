/*
 * Wraps OkHttp request bodies so callers can inspect form fields or multipart parts, while
 * encoding is still left to OkHttp. of picks the wrapper by the body's runtime type, and toOkHttp
 * turns any wrapper back into an OkHttp body for writing.
 */
package unnamed;

import java.io.IOException;

/**
 * A request body. Each one turns into a real {@code okhttp3.RequestBody} ({@link #toOkHttp()}),
 * which does the encoding and writing. {@link FormBody} and {@link MultipartBody} expose their
 * fields; any other body is held as it came from OkHttp.
 */
public abstract class RequestBody implements SerializableMessage {

    public abstract okhttp3.RequestBody toOkHttp();

    /** Writes the encoded body into the buffer; an IOException leaves undeclared. */
    public final void writeTo(okio.Buffer buffer) {
        try {
            toOkHttp().writeTo(buffer);
        } catch (IOException e) {
            // sneakyThrow rethrows the checked IOException unchanged while the compiler sees only
            // an unchecked type, so writeTo needs no throws clause.
            throw RequestBody.<RuntimeException>sneakyThrow(e);
        }
    }

    /** Wraps an OkHttp body, keeping form fields and multipart parts readable. */
    public static RequestBody of(okhttp3.RequestBody body) {
        if (body instanceof okhttp3.FormBody) {
            okhttp3.FormBody form = (okhttp3.FormBody) body;
            java.util.List<String> names = new java.util.ArrayList<>();
            java.util.List<String> values = new java.util.ArrayList<>();
            // Names and values are copied in encoded form, index by index, so the two lists stay
            // parallel: entry i of names pairs with entry i of values.
            for (int i = 0; i < form.size(); i++) {
                names.add(form.encodedName(i));
                values.add(form.encodedValue(i));
            }
            return new FormBody(names, values);
        }
        if (body instanceof okhttp3.MultipartBody) {
            return new MultipartBody((okhttp3.MultipartBody) body);
        }
        // Any body that is neither form nor multipart is kept as it is.
        return new Plain(body);
    }

    @SuppressWarnings("unchecked")
    static <T extends Throwable> T sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /** Any other body, passed on unchanged. */
    public static final class Plain extends RequestBody {
        public final okhttp3.RequestBody delegate;

        public Plain(okhttp3.RequestBody delegate) {
            this.delegate = delegate;
        }

        @Override
        public okhttp3.RequestBody toOkHttp() {
            return this.delegate;
        }

        @Override
        public String toString() {
            return this.delegate.toString();
        }
    }
}
