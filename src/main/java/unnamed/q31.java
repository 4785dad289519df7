/*
 * Holds a di2 over a factory that builds a Handler bound to the main Looper, so anything posted
 * through it runs on the main thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

/** The drawable painter's shared main-thread Handler (made on first use), which animated drawables schedule on. */
public final class q31 {
    public static final di2 a = new di2(new kotlin.jvm.functions.Function0<Object>() {
        @Override
        public Object invoke() {
            return new Handler(Looper.getMainLooper());
        }
    });

    private q31() {
    }
}
