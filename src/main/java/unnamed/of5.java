/*
 * Static helpers that forward to collection, toast and colour utilities, so short-named callers
 * reach each one in a single call. None of them keeps state.
 */
package unnamed;

import java.util.Collection;

/** Short-named grab-bag: collection to array (kotlin CollectionToArray). */
public final class of5 {
    private of5() {
    }

    /** The elements of collection as a new Object[]. */
    public static Object[] d0(Collection collection) {
        // The zero-length array only fixes the element type; toArray allocates an array sized to
        // the collection.
        return collection.toArray(new Object[0]);
    }

    /** The elements of collection in array when it is big enough, else in a new one of its type. */
    public static Object[] e0(Collection collection, Object[] array) {
        // When array is longer than the collection, Collection.toArray sets the slot after the
        // last element to null.
        return collection.toArray(array);
    }

    /** Shows a toast request (added by chat). */
    public static void Z(ToastConfig toast) {
        Toasts.show(toast);
    }

    /** Compose's Color(0xAARRGGBB long): the packed colour of an ARGB value written as a long. (uh1) */
    public static long c(long argb) {
        // The cast keeps only the low 32 bits, so anything above them is dropped: 0x1FF00FF00L is
        // read as 0xFF00FF00.
        return ColorOps.fromArgb((int) argb);
    }

    /** A colour's relative luminance (Compose's Color.luminance()). (app) */
    public static float K(long color) {
        return ColorOps.luminance(color);
    }
}
