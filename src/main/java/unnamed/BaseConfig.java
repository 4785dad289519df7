/*
 * Wraps an Android PointerIcon type constant; two instances are equal exactly when their types
 * match, so new BaseConfig(TYPE_HAND) equals HAND.
 */
package unnamed;

/** A platform pointer icon (Compose's AndroidPointerIcon): an android PointerIcon type; DEFAULT is the arrow. */
public final class BaseConfig implements Defaults4, HoverIcon, IconSource {
    /**
     * Shared instances for the common pointer types.
     */
    public static final BaseConfig DEFAULT = new BaseConfig(android.view.PointerIcon.TYPE_DEFAULT);
    public static final BaseConfig HAND = new BaseConfig(android.view.PointerIcon.TYPE_HAND);
    public static final BaseConfig TEXT = new BaseConfig(android.view.PointerIcon.TYPE_TEXT);
    public static final BaseConfig CROSSHAIR = new BaseConfig(android.view.PointerIcon.TYPE_CROSSHAIR);

    public final int type;

    public BaseConfig(int type) {
        this.type = type;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BaseConfig && ((BaseConfig) o).type == type;
    }

    @Override
    public int hashCode() {
        // The type int is itself the hash, consistent with equals.
        return type;
    }

    @Override
    public String toString() {
        return "AndroidPointerIcon(type=" + type + ")";
    }
}
