/*
 * Holds the inputs for an h65 node: press, tap, long-press, double-tap and quick-zoom-stopped
 * callbacks, a transformable state and a quick-zoom flag. a() builds a new h65 from them. d()
 * casts an existing node to h65 and passes the same seven values to its e1. equals and hashCode
 * cover all seven values.
 */
package unnamed;

public final class TappableAndQuickZoomableElement extends n53 {
    /**
     * Compared by reference in equals, as is onQuickZoomStopped. Two distinct gx5 instances
     * therefore make elements unequal.
     */
    public final gx5 onPress;
    /**
     * The three lm1 callbacks may be null, and hashCode counts a null as 0. The constructor takes
     * them as kb.
     */
    public final lm1 onTap;
    public final lm1 onLongPress;
    public final lm1 onDoubleTap;
    public final gx5 onQuickZoomStopped;
    public final r9 transformableState;
    public final boolean quickZoomEnabled;

    public TappableAndQuickZoomableElement(gx5 onPress, kb onTap,
                                           kb onLongPress, kb onDoubleTap,
                                           gx5 onQuickZoomStopped, r9 transformableState,
                                           boolean quickZoomEnabled) {
        this.onPress = onPress;
        this.onTap = onTap;
        this.onLongPress = onLongPress;
        this.onDoubleTap = onDoubleTap;
        this.onQuickZoomStopped = onQuickZoomStopped;
        this.transformableState = transformableState;
        this.quickZoomEnabled = quickZoomEnabled;
    }

    @Override
    public final i53 a() {
        // Arguments reach h65 in field order: onPress, onTap, onLongPress, onDoubleTap,
        // onQuickZoomStopped, transformableState, quickZoomEnabled.
        r9 f = this.transformableState;
        boolean g = this.quickZoomEnabled;
        gx5 a = this.onPress;
        lm1 b = this.onTap;
        lm1 c = this.onLongPress;
        lm1 d = this.onDoubleTap;
        gx5 e = this.onQuickZoomStopped;
        return new h65(a, b, c, d, e, f, g);
    }

    @Override
    public final void d(i53 oldNode) {
        // The node must be an h65, otherwise the cast throws ClassCastException.
        h65 node = (h65) oldNode;
        r9 f = this.transformableState;
        boolean g = this.quickZoomEnabled;
        node.e1(this.onPress, this.onTap, this.onLongPress, this.onDoubleTap, this.onQuickZoomStopped, f, g);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TappableAndQuickZoomableElement)) {
            return false;
        }
        TappableAndQuickZoomableElement tappableAndQuickZoomableElement = (TappableAndQuickZoomableElement) obj;
        // Reference comparison for both gx5 fields, q42.o for the callbacks and the state, and ==
        // for the flag.
        return this.onPress == tappableAndQuickZoomableElement.onPress && q42.o(this.onTap, tappableAndQuickZoomableElement.onTap) && q42.o(this.onLongPress, tappableAndQuickZoomableElement.onLongPress) && q42.o(this.onDoubleTap, tappableAndQuickZoomableElement.onDoubleTap) && this.onQuickZoomStopped == tappableAndQuickZoomableElement.onQuickZoomStopped && q42.o(this.transformableState, tappableAndQuickZoomableElement.transformableState) && this.quickZoomEnabled == tappableAndQuickZoomableElement.quickZoomEnabled;
    }

    @Override
    public final int hashCode() {
        // onPress, onQuickZoomStopped and transformableState are dereferenced, so each must be
        // non-null. Example: with all three nullable callbacks null, the value after the
        // double-tap step is onPress.hashCode() times 31 to the fourth power.
        int result = this.onPress.hashCode() * 31;
        lm1 tap = this.onTap;
        int result2 = (result + (tap != null ? tap.hashCode() : 0)) * 31;
        lm1 longPress = this.onLongPress;
        int result3 = (result2 + (longPress != null ? longPress.hashCode() : 0)) * 31;
        lm1 doubleTap = this.onDoubleTap;
        int result4 = (result3 + (doubleTap != null ? doubleTap.hashCode() : 0)) * 31;
        int result5 = (this.onQuickZoomStopped.hashCode() + result4) * 31;
        int result6 = (this.transformableState.hashCode() + result5) * 31;
        return Boolean.hashCode(this.quickZoomEnabled) + result6;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("TappableAndQuickZoomableElement(onPress=");
        sb.append(this.onPress);
        sb.append(", onTap=");
        sb.append(this.onTap);
        sb.append(", onLongPress=");
        sb.append(this.onLongPress);
        sb.append(", onDoubleTap=");
        sb.append(this.onDoubleTap);
        sb.append(", onQuickZoomStopped=");
        sb.append(this.onQuickZoomStopped);
        sb.append(", transformableState=");
        sb.append(this.transformableState);
        sb.append(", quickZoomEnabled=");
        sb.append(this.quickZoomEnabled);
        sb.append(")");
        return sb.toString();
    }
}
