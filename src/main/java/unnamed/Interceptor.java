/*
 * Bridges OkHttp's chain to interceptors written against DiagramPipeline and Response. A Chain
 * converts OkHttp's request once, when it is built. proceed converts a possibly changed request
 * back with toOkHttp and wraps OkHttp's answer in a Response. The response handed back to OkHttp
 * is the raw one held by the Response the implementation returns.
 */
package unnamed;

import java.io.IOException;

/**
 * An OkHttp interceptor written against this code's request model ({@link DiagramPipeline} for
 * the request, {@link Response} for the answer). Every implementation is also a real
 * {@code okhttp3.Interceptor}: the default method below wraps OkHttp's chain in a {@link Chain},
 * runs {@link #intercept(Chain)} and returns the OkHttp response it produced, so an implementation
 * can be added to an {@code OkHttpClient.Builder} as it is.
 */
public interface Interceptor extends okhttp3.Interceptor {

    /**
     * Implementations override only this overload; the OkHttp-facing overload stays the default
     * below.
     */
    Response intercept(Chain chain);

    @Override
    default okhttp3.Response intercept(okhttp3.Interceptor.Chain chain) throws IOException {
        return intercept(new Chain(chain)).raw;
    }

    /**
     * The chain as implementations read it: the request as a field and proceed(request). Declared
     * here so that, inside implementations, the simple name {@code Chain} means this class and not
     * {@code okhttp3.Interceptor.Chain}.
     */
    final class Chain {
        public final okhttp3.Interceptor.Chain delegate;
        public final DiagramPipeline request;

        public Chain(okhttp3.Interceptor.Chain delegate) {
            this.delegate = delegate;
            // The request is converted once here, so every read of request sees the same
            // DiagramPipeline.
            this.request = DiagramPipeline.from(delegate.request());
        }

        /**
         * Hands the request on to the rest of OkHttp's chain. An IOException from the network
         * leaves this method undeclared, as it does in OkHttp's own Kotlin code.
         */
        public Response proceed(DiagramPipeline request) {
            try {
                // The request goes back through toOkHttp, so changes an implementation makes to
                // its DiagramPipeline reach the network.
                return new Response(this.delegate.proceed(request.toOkHttp()));
            } catch (IOException e) {
                // T is inferred as RuntimeException, so the compiler asks for no throws clause,
                // yet the IOException itself propagates and reaches OkHttp through the default
                // intercept, which declares it. The leading throw tells the compiler the method
                // ends here.
                throw Chain.<RuntimeException>sneakyThrow(e);
            }
        }

        @SuppressWarnings("unchecked")
        private static <T extends Throwable> T sneakyThrow(Throwable thrown) throws T {
            // Generic casts are erased at run time, so this cast never fails and the original
            // throwable is thrown unchanged.
            throw (T) thrown;
        }
    }
}
