package unnamed;

/** Shows toast requests under the name some files use (see {@link Toasts}). */
public final class ToastPresenter {
    private ToastPresenter() {
    }

    public static void show(ToastConfig toast) {
        Toasts.show(toast);
    }
}
