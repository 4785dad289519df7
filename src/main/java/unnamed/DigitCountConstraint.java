package unnamed;

/** A toast's look under the name some files build it by (see ToastStyle). */
public class DigitCountConstraint extends ToastStyle {
    public DigitCountConstraint(int layoutRes, int duration) {
        super(layoutRes, duration);
    }
}
