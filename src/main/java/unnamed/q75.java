/*
 * Holds one menu entry as four final fields set once in the constructor. toString prints only the
 * key and the label, leaving out the icon id and the click action.
 */
package unnamed;

/**
 * One item of a text context menu (Compose's TextContextMenuItem): its key, label, leading icon
 * (a drawable resource id, 0 for none) and click action.
 */
public final class q75 {
    public final Object key;
    public final String label;
    public final int leadingIcon;
    public final lm1 onClick;

    public q75(Object key, String label, int leadingIcon, lm1 onClick) {
        this.key = key;
        this.label = label;
        this.leadingIcon = leadingIcon;
        this.onClick = onClick;
    }

    @Override
    public String toString() {
        return "TextContextMenuItem(key=" + key + ", label=" + label + ")";
    }
}
