/*
 * When run, shows config through display, but only for kind 0; any other kind makes the runnable a
 * no-op.
 */
package unnamed;

/** Work posted for a toast: kind 0 shows {@code config} through {@code display}. */
public class ToastRunnable implements Runnable {
    public final ToastDisplay display;
    public final ToastConfig config;
    public final int kind;

    public ToastRunnable(ToastDisplay display, ToastConfig config, int kind) {
        this.display = display;
        this.config = config;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            // display is called without a null check, so it must be set whenever kind is 0.
            display.show(config);
        }
    }
}
