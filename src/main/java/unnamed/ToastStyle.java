/*
 * An immutable pair of a layout resource id and a duration code; Toasts reads both, using a plain
 * Toast.makeText toast when layoutRes is 0 and otherwise a toast whose view is inflated by
 * createView.
 */
package unnamed;

/**
 * How a toast looks: the layout resource that shows its text (a TextView with id
 * android:id/message, e.g. R.layout.toast_error) and its duration (0 short, 1 long, as Toast's).
 * The files build it under several names (FailConstraint, vi3, ToastLayout, DigitCountConstraint,
 * LayoutToastStyle): those are subclasses.
 */
public class ToastStyle {
    public final int layoutRes;
    public final int duration;

    public ToastStyle(int layoutRes, int duration) {
        this.layoutRes = layoutRes;
        this.duration = duration;
    }

    /** The toast's view: the layout inflated (its android:id/message TextView, or the root TextView, shows the text). */
    public android.view.View createView(android.content.Context context) {
        // Inflates with a null parent, so the root's own layout params are not applied; every call
        // builds a new view.
        return android.view.LayoutInflater.from(context).inflate(layoutRes, null);
    }

    /**
     * Kotlin's default-arguments constructor (rest): every bit of mask leaves its argument at the
     * default, a plain toast (no layout) of the short duration. Some files keep one of these as the
     * style to restore after a styled toast.
     */
    public ToastStyle(int mask) {
        // Whatever mask holds, this yields layoutRes 0 and duration 0, which Toasts shows as a
        // plain Toast.LENGTH_SHORT toast.
        this(0, 0);
    }

    @Override
    public String toString() {
        return "ToastStyle(layoutRes=" + layoutRes + ", duration=" + duration + ")";
    }
}
