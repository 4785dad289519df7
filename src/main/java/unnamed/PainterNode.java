/*
 * Measures its child under constraints shaped by the painter's intrinsic size and the content
 * scale, then draws the painter scaled and aligned inside the node before the node's content.
 * modify works out the constraints and scaledSize the painter's drawn size. Both read the current
 * element, which PainterElement.update replaces in place.
 */
package unnamed;

/** The node of a {@link PainterElement} (Compose's PainterNode). */
public final class PainterNode extends ModifierNode implements LayoutModifier, DrawModifier {
    public PainterElement element;

    public PainterNode(PainterElement element) {
        this.element = element;
    }

    private boolean useIntrinsicSize() {
        // Intrinsic sizing applies only when it is requested and the painter reports a specified
        // size; otherwise the painter fills the destination.
        return element.sizeToIntrinsics && SizeValues.isSpecified(element.painter.intrinsicSize());
    }

    private long scaledSize(long dst) {
        long intrinsic = element.painter.intrinsicSize();
        if (!useIntrinsicSize() || SizeValues.isEmpty(dst)) {
            return dst;
        }
        float iw = SizeValues.width(intrinsic), ih = SizeValues.height(intrinsic);
        // An infinite intrinsic dimension takes the destination's instead, e.g. intrinsic (∞, 50)
        // into (200, 100) scales from (200, 50).
        long src = SizeValues.pack(Float.isFinite(iw) ? iw : SizeValues.width(dst), Float.isFinite(ih) ? ih : SizeValues.height(dst));
        long f = element.contentScale.computeScaleFactor(src, dst);
        // Width and height are scaled by their own factors, read as the x and y of the packed
        // result; e.g. src 100×50 with factor (2, 2) gives 200×100.
        return SizeValues.pack(SizeValues.width(src) * OffsetValues.x(f), SizeValues.height(src) * OffsetValues.y(f));
    }

    private long modify(long c) {
        boolean bounded = Constraints.hasBoundedWidth(c) && Constraints.hasBoundedHeight(c);
        boolean fixed = Constraints.hasFixedWidth(c) && Constraints.hasFixedHeight(c);
        // Without intrinsic sizing in bounded space, or under fixed constraints, the child is
        // pinned to the maximum size, e.g. a maximum of 300×200 becomes exactly 300×200.
        if ((!useIntrinsicSize() && bounded) || fixed) {
            return Constraints.create(Constraints.maxWidth(c), Constraints.maxWidth(c), Constraints.maxHeight(c), Constraints.maxHeight(c));
        }
        long intrinsic = element.painter.intrinsicSize();
        // A missing or infinite intrinsic width falls back to the minimum width before it is
        // constrained.
        int iw = SizeValues.isSpecified(intrinsic) && Float.isFinite(SizeValues.width(intrinsic))
                ? Math.round(SizeValues.width(intrinsic)) : Constraints.minWidth(c);
        int ih = SizeValues.isSpecified(intrinsic) && Float.isFinite(SizeValues.height(intrinsic))
                ? Math.round(SizeValues.height(intrinsic)) : Constraints.minHeight(c);
        long scaled = scaledSize(SizeValues.pack(Constraints.constrainWidth(c, iw), Constraints.constrainHeight(c, ih)));
        // The scaled size becomes the new minimum and the maximum is kept; e.g. min 0, max 400 and
        // a scaled width of 250 give widths 250..400.
        return Constraints.create(Constraints.constrainWidth(c, Math.round(SizeValues.width(scaled))), Constraints.maxWidth(c),
                Constraints.constrainHeight(c, Math.round(SizeValues.height(scaled))), Constraints.maxHeight(c));
    }

    @Override
    public MeasureResult measure(MeasureScope scope, Measurable measurable, long constraints) {
        Placeable p = measurable.measure(modify(constraints));
        return scope.layout(p.width, p.height, null, (kotlin.jvm.functions.Function1<PlacementScope, Object>) s -> {
            s.placeRelative(p, 0, 0);
            return kotlin.Unit.INSTANCE;
        });
    }

    @Override
    public void draw(DrawScope scope) {
        long size = scope.getSize();
        long scaled = scaledSize(size);
        // Alignment works on rounded integer sizes, so the painter is offset by whole pixels.
        long offset = AlignmentValues.align2D(element.alignment,
                IntSizes.pack(Math.round(SizeValues.width(scaled)), Math.round(SizeValues.height(scaled))),
                IntSizes.pack(Math.round(SizeValues.width(size)), Math.round(SizeValues.height(size))), scope.getLayoutDirection());
        NativeCanvas canvas = scope.getDrawContext().getCanvas();
        // Save and restore bracket the translation, so the drawContent call afterwards draws at
        // the node's own origin.
        canvas.save();
        try {
            canvas.translate(IntOffsets.x(offset), IntOffsets.y(offset));
            element.painter.draw(scope, scaled, element.alpha, element.colorFilter);
        } finally {
            canvas.restore();
        }
        ((ContentDrawScope) scope).drawContent();
    }
}
