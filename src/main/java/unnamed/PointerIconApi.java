/*
 * Maps an icon description to a system pointer icon and sets it on a view.
 */
package unnamed;

import android.view.PointerIcon;
import android.view.View;

/** Sets a pointer icon on a view (Android's View.setPointerIcon, API 24+): an Android icon type, or the default arrow. */
public final class PointerIconApi {
    public static final PointerIconApi INSTANCE = new PointerIconApi();

    private PointerIconApi() {
    }

    public void setIcon(View view, Defaults4 icon) {
        // Only a BaseConfig carries an icon type; any other Defaults4, including null, falls back
        // to the default type.
        int type = icon instanceof BaseConfig ? ((BaseConfig) icon).type : PointerIcon.TYPE_DEFAULT;
        PointerIcon pointerIcon = PointerIcon.getSystemIcon(view.getContext(), type);
        // The view is updated only when its current icon differs, so repeated calls with the same
        // type change nothing.
        if (!pointerIcon.equals(view.getPointerIcon())) {
            view.setPointerIcon(pointerIcon);
        }
    }
}
