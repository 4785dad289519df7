/*
 * Binds the icon service to one host view, which is fixed at construction and public; all other
 * behaviour is inherited from IconServiceImpl.
 */
package unnamed;

import android.view.View;

/**
 * The pointer icon service of a host view (Compose's AndroidComposeView pointerIconService): hover
 * nodes set the mouse icon on host (PointerIconApi); a stylus hover icon is kept in {@link #icon}.
 */
public final class PointerIconServiceImpl extends IconServiceImpl implements TextStyleHolder {
    public final View host;

    public PointerIconServiceImpl(View host) {
        this.host = host;
    }
}
