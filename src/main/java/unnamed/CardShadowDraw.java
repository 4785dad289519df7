/*
 * Draws a card's top shadow band as a Function1 over the DrawScope, for use as a draw-behind
 * block.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A card's draw-behind block (a function of the DrawScope), by kind: 0 a band of shadowSize dp in
 * shadowColor across the top of the card.
 */
@SuppressWarnings("rawtypes")
public final class CardShadowDraw implements Function1 {
    public final float shadowSize;
    public final int kind;
    public final long shadowColor;

    public CardShadowDraw(float shadowSize, int kind, long shadowColor) {
        this.shadowSize = shadowSize;
        this.kind = kind;
        this.shadowColor = shadowColor;
    }

    @Override
    public Object invoke(Object scope) {
        if (kind != 0) {
            throw new IllegalStateException("CardShadowDraw kind " + kind);
        }
        DrawScope draw = (DrawScope) scope;
        // Clamps the band to the card: 2 dp at density 2.5 gives 5 px, but a card only 3 px tall
        // gets a 3 px band.
        float height = Math.min(draw.dpToPx(shadowSize), SizeValues.height(draw.getSize()));
        // Zero height, from a 0 dp size or an empty card, draws nothing.
        if (height > 0f) {
            draw.drawRect(shadowColor, OffsetValues.Zero, SizeValues.pack(SizeValues.width(draw.getSize()), height), 1f,
                    Fill.INSTANCE, BlendModes.SrcOver);
        }
        return Unit.INSTANCE;
    }
}
