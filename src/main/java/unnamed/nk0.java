/*
 * Only renames ContentPainterModifier: the constructor passes painter, alignment, content scale
 * and alpha straight to it.
 */
package unnamed;

/** The content-painter element under its short name; see {@link ContentPainterModifier}. */
public class nk0 extends ContentPainterModifier {
    public nk0(Object painter, Object alignment, Object contentScale, float alpha) {
        super(painter, alignment, contentScale, alpha);
    }
}
