/*
 * Draws one filled rectangle per scale value across the draw scope's area, in the given colour.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;

/** Kind 3: draws MiPlayingIndicator's bars, each as tall as its scale (0..1) of the area, bottom aligned. */
public class BarsDrawLambda implements SingleArgFunction {
    public final List scales;
    public final long color;
    public final int kind;

    public BarsDrawLambda(List scales, long color, int kind) {
        this.scales = scales;
        this.color = color;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope) {
        DrawScope s = (DrawScope) scope;
        long size = s.getSize();
        float width = SizeValues.width(size);
        float height = SizeValues.height(size);
        int count = scales.size();
        // With no scales nothing is drawn, which also avoids dividing by a count of zero below.
        if (count == 0) {
            return Unit.INSTANCE;
        }
        // Each bar gets an equal slot and fills its middle half. Example: width 100 with 4 scales
        // gives a slot of 25 and a bar 12.5 wide, the first starting at 6.25.
        float slot = width / count;
        float barWidth = slot * 0.5f;
        for (int i = 0; i < count; i++) {
            // Example: a scale of 0.5 at height 40 gives a bar 20 tall, running from y 20 to 40.
            float barHeight = height * ((Number) scales.get(i)).floatValue();
            float left = i * slot + (slot - barWidth) / 2f;
            s.drawRect(color, OffsetValues.pack(left, height - barHeight), SizeValues.pack(barWidth, barHeight), 1f,
                    Fill.INSTANCE, BlendModes.SrcOver);
        }
        return Unit.INSTANCE;
    }
}
