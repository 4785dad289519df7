/*
 * A stateless singleton: the private constructor keeps INSTANCE the only object, so identity
 * comparison suffices.
 */
package unnamed;

/** An explicit line break in an inline flow (also FontUtil.INSTANCE). */
public final class LineBreak implements TextPart {
    public static final LineBreak INSTANCE = new LineBreak();

    private LineBreak() {
    }

    @Override
    public String toString() {
        return "LineBreak";
    }
}
