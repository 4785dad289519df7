/*
 * Forwards insets for a type mask to setInsets, and can start from existing window insets.
 */
package unnamed;

public class ut5 extends tt5 {
    public ut5() {
    }

    @Override
    public void d(int typeMask, h22 insets) {
        e.setInsets(iu5.a(typeMask), insets.d());
    }

    public ut5(ju5 windowInsets) {
        super(windowInsets);
    }
}
