/*
 * Pointer hover node that reports event types other than 3 and 4 as handled and, on navigateTo,
 * passes an icon to the pointer icon service found through the node's current locals, using
 * EdgeRouter.DEFAULT_ICON in place of null.
 */
package unnamed;

public final class PointerHoverIconNode extends NavigationHandler {
    @Override
    public final boolean isEventHandled(int eventType) {
        return eventType != 3 && eventType != 4;
    }

    @Override
    public final void navigateTo(Defaults4 icon) {
        TextStyleHolder holder = (TextStyleHolder) CharUtils.currentValueOf(this, UiLocals.pointerIconService);
        // Without a service in scope the request is dropped and nothing changes.
        if (holder != null) {
            PointerIconServiceImpl service = (PointerIconServiceImpl) holder;
            if (icon == null) {
                icon = EdgeRouter.DEFAULT_ICON;
            }

            PointerIconApi.INSTANCE.setIcon(service.host, icon);
        }

    }

    @Override
    public final Object traverseKey() {
        // A fixed key, so every instance of this node shares the same traversal key.
        return "androidx.compose.ui.input.pointer.PointerHoverIcon";
    }

    public PointerHoverIconNode(IconSource source, HoverFilter filter) {
        super(source, filter);
    }
}
