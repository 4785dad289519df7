/*
 * Captures the arguments of one updateOffsetState call so the composer can run it again. m takes
 * the composer from its first argument and unboxes the second without using it. It then calls
 * LayoutMetricsFactory.updateOffsetState with every stored field.
 */
package unnamed;

public final class RenderLambda implements pm1 {
    public final j53 layoutScope;
    public final dg0 contentDescriptor;
    public final pm1 header;
    public final pm1 footer;
    public final pm1 body;
    public final int columnCount;
    public final long startOffset;
    public final long endOffset;
    public final ft5 textStyle;
    public final dg0 modifierHolder;
    public final int flags;
    public final int changedMask;

    public RenderLambda(j53 scope, dg0 contentDescriptor, pm1 header, pm1 footer, pm1 body, int columnCount, long startOffset, long endOffset, ft5 textStyle, dg0 modifierHolder, int flags, int changedMask) {
        this.layoutScope = scope;
        this.contentDescriptor = contentDescriptor;
        this.header = header;
        this.footer = footer;
        this.body = body;
        this.columnCount = columnCount;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.textStyle = textStyle;
        this.modifierHolder = modifierHolder;
        this.flags = flags;
        this.changedMask = changedMask;
    }

    @Override
    public final Object m(Object obj, Object obj2) {
        nn1 composer = (nn1) obj;
        ((Number) obj2).intValue();
        // flags is OR-ed with 1 before going through s52.J, so its lowest bit is always set on
        // this call. changedMask passes through unchanged.
        LayoutMetricsFactory.updateOffsetState(this.layoutScope, this.contentDescriptor, this.header, this.footer, this.body, this.columnCount, this.startOffset, this.endOffset, this.textStyle, this.modifierHolder, composer, s52.J(this.flags | 1), this.changedMask);
        return ul5.a;
    }
}
