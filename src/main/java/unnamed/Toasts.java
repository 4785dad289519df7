/*
 * Turns a ToastConfig into an on-screen Android toast. show hops to the main looper when needed;
 * showNow then records the text in a bounded history, resolves the style, and either calls
 * Toast.makeText or builds a toast around the style's inflated view. The mutable global style is
 * read only by showRes.
 */
package unnamed;

import android.app.ActivityThread;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Shows toast requests (ToastConfig) as Android toasts: on the main thread, with the style's layout
 * (its android:id/message TextView gets the text) and duration. The last shown texts are kept
 * ({@link #shown}), newest last, so a test or the start launcher can read what was shown.
 */
public final class Toasts {
    /** Texts of the toasts shown so far in this process (at most 50, newest last). */
    public static final List<String> shown = Collections.synchronizedList(new ArrayList<>());

    /**
     * The style showRes gives its toasts (rest): the files set it for one toast and set a default
     * style back afterwards (null: a plain toast).
     */
    public static ToastStyle style;

    private Toasts() {
    }

    /** Shows the text of string resource resId in {@link #style} (rest). */
    public static void showRes(int resId) {
        // With no current Application the resource cannot be resolved, so the id's decimal form
        // becomes the text: id 42 is shown as "42".
        Application app = ActivityThread.currentApplication();
        ToastConfig toast = new ToastConfig();
        toast.message = app != null ? app.getString(resId) : String.valueOf(resId);
        // The global style is read at call time; changing it afterwards does not affect this
        // request.
        toast.style = style;
        show(toast);
    }

    public static void show(ToastConfig toast) {
        // A null request is dropped silently.
        if (toast == null) return;
        Looper main = Looper.getMainLooper();
        // On the main thread the toast is shown synchronously; from any other thread a new
        // main-looper Handler posts it, so it appears later and in post order.
        if (Looper.myLooper() == main) {
            showNow(toast);
        } else {
            new Handler(main).post(() -> showNow(toast));
        }
    }

    /** The text of the newest toast shown, or null. */
    public static String lastText() {
        // Holds the list's lock so the emptiness check and the get see the same contents.
        synchronized (shown) {
            return shown.isEmpty() ? null : shown.get(shown.size() - 1);
        }
    }

    private static void showNow(ToastConfig toast) {
        String text = toast.shownText();
        // The add and the trim happen under one lock, so concurrent shows cannot push the list
        // past 50; the 51st text evicts the oldest one at index 0. Recording comes before the
        // Application check, so texts land in shown even when nothing can be displayed.
        synchronized (shown) {
            shown.add(text);
            if (shown.size() > 50) shown.remove(0);
        }
        Application app = ActivityThread.currentApplication();
        // Without an Application there is nothing to show the toast on, so the text goes to the
        // log under the tag Toast instead.
        if (app == null) {
            Logging.logger.tag("Toast");
            Logging.logger.info(text);
            return;
        }
        ToastStyle style = toast.shownStyle();
        // Only duration code 1 means long; 0, any other value, or no style gives LENGTH_SHORT.
        int duration = style != null && style.duration == 1 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
        // layoutRes 0 means no custom view, which is what the ToastStyle(int) constructor
        // produces.
        if (style == null || style.layoutRes == 0) {
            Toast.makeText(app, text, duration).show();
            return;
        }
        View view = style.createView(app);
        // A layout whose root is itself a TextView takes the text directly; otherwise the child
        // with android.R.id.message is used, and when there is none the view is shown without the
        // text.
        TextView message = view instanceof TextView ? (TextView) view : view.findViewById(android.R.id.message);
        if (message != null) {
            message.setText(text);
        }
        // Custom-view toasts need the Toast constructor plus setView, since makeText only builds
        // the system layout.
        Toast shownToast = new Toast(app);
        shownToast.setDuration(duration);
        shownToast.setView(view);
        shownToast.show();
    }
}
