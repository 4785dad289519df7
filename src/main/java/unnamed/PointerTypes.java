/*
 * Integer codes for pointer kinds, plus a lookup that returns their display names.
 */
package unnamed;

/** Pointer types (Compose's PointerType): 0 Unknown, 1 Touch, 2 Mouse, 3 Stylus, 4 Eraser. */
public final class PointerTypes {
    public static final int UNKNOWN = 0, TOUCH = 1, MOUSE = 2, STYLUS = 3, ERASER = 4;

    private PointerTypes() {
    }

    public static String nameOf(int type) {
        switch (type) {
            case TOUCH: return "Touch";
            case MOUSE: return "Mouse";
            case STYLUS: return "Stylus";
            case ERASER: return "Eraser";
            // Every unlisted code, including 0 and negative values, prints as Unknown.
            default: return "Unknown";
        }
    }
}
