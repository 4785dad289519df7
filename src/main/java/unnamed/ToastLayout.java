package unnamed;

/** A toast's look under the name some files build it by (see ToastStyle). */
public class ToastLayout extends ToastStyle {
    public ToastLayout(int layoutRes, int duration) {
        super(layoutRes, duration);
    }
}
