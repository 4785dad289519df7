/*
 * Holds three popup flags as an immutable value with value-based equality.
 */
package unnamed;

/**
 * A popup's properties (Compose's PopupProperties): whether it takes focus, and whether the back
 * key or a touch outside dismisses it.
 */
public final class kh {
    public final boolean focusable;
    public final boolean dismissOnBackPress;
    public final boolean dismissOnClickOutside;

    public kh(boolean focusable, boolean dismissOnBackPress, boolean dismissOnClickOutside) {
        this.focusable = focusable;
        this.dismissOnBackPress = dismissOnBackPress;
        this.dismissOnClickOutside = dismissOnClickOutside;
    }

    @Override
    public boolean equals(Object o) {
        // A null or non-kh argument is unequal, because instanceof is false for null.
        if (!(o instanceof kh)) {
            return false;
        }
        kh k = (kh) o;
        return focusable == k.focusable && dismissOnBackPress == k.dismissOnBackPress && dismissOnClickOutside == k.dismissOnClickOutside;
    }

    @Override
    public int hashCode() {
        // Packs the three flags into separate bits, so equal objects hash alike and all eight
        // combinations hash differently. Focusable plus back-press dismissal gives 4 | 2 = 6.
        return (focusable ? 4 : 0) | (dismissOnBackPress ? 2 : 0) | (dismissOnClickOutside ? 1 : 0);
    }
}
