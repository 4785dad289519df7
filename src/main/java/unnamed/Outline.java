/*
 * Static helpers: concat joins values into one string. centerX and centerY add a coordinate to the
 * bounds' far edge and divide the sum.
 */
package unnamed;

/** String-building helpers (R8-outlined concatenations): concat joins the parts' texts in order. */
public final class Outline {
    private Outline() {
    }

    public static String concat(Object... parts) {
        StringBuilder out = new StringBuilder();
        for (Object part : parts) {
            // StringBuilder.append(Object) writes "null" for a null part, so a null never throws
            // here.
            out.append(part);
        }
        return out.toString();
    }

    public static float centerX(Bounds bounds, float x, float divisor) {
        // With divisor 2 this is the midpoint. For x 10 and bounds.right() 30 it gives 20.
        return (x + bounds.right()) / divisor;
    }

    public static float centerY(Bounds bounds, float y, float divisor) {
        return (y + bounds.bottom()) / divisor;
    }
}
