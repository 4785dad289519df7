/*
 * A draw callback for a three-dot loading indicator. Each call reads the current progress,
 * converts the dp sizes to pixels, and draws three filled circles in a row. Each dot is lifted on
 * a sine arc during its own slice of the progress.
 */
package unnamed;

import kotlin.Unit;

/**
 * Draws MpLoadingIndicator's three dots (radius and spacing in dp); progress 0..2 moves a bounce
 * along them: each dot rises while progress passes its turn.
 */
public class MpLoadingDraw implements SingleArgFunction {
    public final float dotRadius;
    public final float spacing;
    public final long color;
    public final AnimatedFloat progress;

    public MpLoadingDraw(float dotRadius, float spacing, long color, AnimatedFloat progress) {
        this.dotRadius = dotRadius;
        this.spacing = spacing;
        this.color = color;
        this.progress = progress;
    }

    @Override
    public Object invoke(Object scope) {
        DrawScope s = (DrawScope) scope;
        float radius = s.dpToPx(dotRadius);
        float gap = s.dpToPx(spacing);
        float height = SizeValues.height(s.getSize());
        float centerY = height / 2f;
        // At its highest lift a dot's top reaches the top edge. A canvas shorter than the dot
        // gives 0, so there is no bounce.
        float bounce = Math.max(0f, centerY - radius);
        float p = progress.floatValue();
        for (int i = 0; i < 3; i++) {
            // At p = 1 the phases are 1.5, 1.0 and 0.5, so only the third dot is up, at full
            // height. The dots rise while p is in (0, 2/3), (1/3, 1) and (2/3, 4/3) respectively,
            // and all rest after that.
            float phase = p * 1.5f - i * 0.5f;
            float lift = phase > 0f && phase < 1f ? (float) Math.sin(Math.PI * phase) : 0f;
            // The dots are one diameter plus gap apart, and the first one touches the left edge.
            float cx = radius + i * (2f * radius + gap);
            s.drawCircle(color, radius, OffsetValues.pack(cx, centerY - lift * bounce), Fill.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
