/*
 * A display strategy whose only job is to forward a request to Toasts.show; HANDLER is one shared
 * main-looper Handler, created once when the class loads.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * How a toast request is put on screen (the toast library's display strategy). AppUtils2.showToastConfig
 * posts a {@link ToastRunnable} to {@link #HANDLER}; it calls {@link #show(ToastConfig)}, which hands
 * the request to {@link Toasts}. The request's duration (0 short, 1 long) is chosen before it gets here.
 */
public class ToastDisplay {
    /** The main-thread handler toasts are posted to. */
    public static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public ToastDisplay() {
    }

    /** Shows the request now (on the main thread). */
    public void show(ToastConfig config) {
        // Toasts.show posts to the main looper itself when called from another thread, so calling
        // this off the main thread still shows the toast there.
        Toasts.show(config);
    }
}
