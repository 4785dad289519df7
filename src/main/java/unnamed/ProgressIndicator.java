package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Material's indeterminate progress indicators. */
public final class ProgressIndicator {
    private ProgressIndicator() {
    }

    /**
     * A circular indicator (Material's CircularProgressIndicator): 40 dp, a ring track and a quarter arc.
     * Default bits: 1 modifier, 2 color (primary), 4 strokeWidth (4 dp), 8 trackColor (none),
     * 16 strokeCap, 32 gapSize.
     */
    public static void circular(UiModifier modifier, long color, float strokeWidth, long trackColor, int strokeCap,
            float gapSize, Object composer, int changed, int defaults) {
        Composer c = UiNodes.composer(composer);
        c.startReplaceGroup(-1752402497);
        UiModifier m = (defaults & 1) != 0 || modifier == null ? ModifierCompanion.INSTANCE : modifier;
        final long arcColor = (defaults & 2) != 0 ? ((ColorPalette) c.consume(ThemeLocals.colorScheme)).primary : color;
        final float stroke = (defaults & 4) != 0 ? 4f : strokeWidth;
        final long track = (defaults & 8) != 0 ? ColorOps.Transparent : trackColor;
        Function1<Object, Object> draw = scope -> {
            DrawScope s = (DrawScope) scope;
            float px = s.dpToPx(stroke);
            long size = s.getSize();
            float diameter = Math.min(SizeValues.width(size), SizeValues.height(size)) - px;
            long topLeft = OffsetValues.pack(px / 2f, px / 2f);
            long arcSize = SizeValues.pack(diameter, diameter);
            StrokeDrawStyle style = new StrokeDrawStyle(px);
            if (track != ColorOps.Transparent) {
                s.drawArc(track, 0f, 360f, topLeft, arcSize, style);
            }
            s.drawArc(arcColor, -90f, 90f, topLeft, arcSize, style);
            return Unit.INSTANCE;
        };
        m = UiModifiers.drawBehind(UiModifiers.testTag(UiModifiers.size(m, 40f), "CircularProgressIndicator"), draw);
        UiNodes.leaf(c, LayoutPolicies.DEFAULT_BOX, m);
        c.endReplaceGroup();
    }
}
