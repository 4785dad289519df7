/*
 * Pointer-input node for the stylus hover icon. It handles only event types 3 and 4, and on
 * navigateTo stores the given icon in the IconService read from the composition local, doing
 * nothing when none is provided.
 */
package unnamed;

public final class StylusHoverIconNode extends NavigationHandler {
    @Override
    public final Object traverseKey() {
        return "androidx.compose.ui.input.pointer.StylusHoverIcon";
    }

    @Override
    public final boolean isEventHandled(int i) {
        return i == 3 || i == 4;
    }

    @Override
    public final void navigateTo(Defaults4 defaults4) {
        IconService service = (IconService) CharUtils.readLocal(this, CompositionLocals.ICON_SERVICE);
        // A provided service of another IconService implementation fails this cast with
        // ClassCastException.
        if (service != null) {
            ((IconServiceImpl) service).icon = defaults4;
        }
    }

    public StylusHoverIconNode(IconSource spec, BoundsSpec bounds) {
        super(spec, bounds);
    }
}
