/*
 * A draw lambda that paints one 90-degree arc with a 2 dp stroke; its start angle is the animated
 * rotation minus 90, read on each draw.
 */
package unnamed;

import kotlin.Unit;

/** Draws the spinning quarter arc of MiLoadingIndicator (2 px stroke) at the current rotation. */
public class MiLoadingAnimationBody implements SingleArgFunction {
    public final AnimatedFloat rotation;
    public final long arcColor;

    public MiLoadingAnimationBody(AnimatedFloat rotation, long arcColor) {
        this.rotation = rotation;
        this.arcColor = arcColor;
    }

    @Override
    public Object invoke(Object scope) {
        DrawScope s = (DrawScope) scope;
        float stroke = s.dpToPx(2f);
        long size = s.getSize();
        // The arc is inset by half the stroke on every side, so the stroke stays inside the
        // canvas; e.g. a 48 px box with a 4 px stroke gives a 44 px circle at (2, 2).
        float diameter = Math.min(SizeValues.width(size), SizeValues.height(size)) - stroke;
        s.drawArc(arcColor, rotation.floatValue() - 90f, 90f, OffsetValues.pack(stroke / 2f, stroke / 2f),
                SizeValues.pack(diameter, diameter), new StrokeDrawStyle(stroke));
        return Unit.INSTANCE;
    }
}
