/*
 * Implementations report whether the overflow menu is currently open.
 */
package unnamed;

/** The presenter of a toolbar's action menu (AppCompat's ActionMenuPresenter): whether its overflow menu is showing. */
public interface OverflowPresenter {
    boolean isOverflowShowing();
}
