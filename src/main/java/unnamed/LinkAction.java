/*
 * Runs a menu item's click as two provider calls in fixed order, dismiss then action, and returns
 * Unit.
 */
package unnamed;

import kotlin.Unit;

/**
 * A menu item's click: the menu is dismissed, then the item's action runs (kind 0: the web page's
 * refresh, 1: open in the browser; both the same steps).
 */
public final class LinkAction implements Provider {
    public final Provider dismiss;
    public final Provider action;
    public final int kind;

    public LinkAction(Provider dismiss, Provider action, int kind) {
        this.dismiss = dismiss;
        this.action = action;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // dismiss is invoked first; if it throws, action never runs.
        dismiss.invoke();
        action.invoke();
        return Unit.INSTANCE;
    }
}
