/*
 * Re-exports LineBreak.INSTANCE under another class name. The private constructor stops anyone
 * creating an instance.
 */
package unnamed;

/** Holder of the inline-flow line break under the name DiagramMeasurePolicy uses. */
public final class FontUtil {
    public static final LineBreak INSTANCE = LineBreak.INSTANCE;

    private FontUtil() {
    }
}
