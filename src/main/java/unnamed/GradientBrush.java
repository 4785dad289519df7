package unnamed;

import java.util.ArrayList;
import java.util.List;

import android.graphics.LinearGradient;
import android.graphics.RadialGradient;
import android.graphics.Shader;

/**
 * A gradient brush (Compose's LinearGradient / RadialGradient): colours (packed longs) with
 * optional stops, between two points (packed Offsets; infinite coordinates mean the edge of the
 * drawn area) or around a centre with a radius.
 */
public final class GradientBrush extends Brush {
    public final long[] colors;
    public final float[] stops;
    public final long start;
    public final long end;
    public final boolean radial;
    public final float radius;
    public final int tileMode;

    public GradientBrush(long[] colors, float[] stops, long start, long end, boolean radial, float radius, int tileMode) {
        this.colors = colors;
        this.stops = stops;
        this.start = start;
        this.end = end;
        this.radial = radial;
        this.radius = radius;
        this.tileMode = tileMode;
    }

    private static long[] unboxAll(List colors) {
        long[] out = new long[colors.size()];
        for (int i = 0; i < out.length; i++) {
            out[i] = ColorOps.unbox(colors.get(i));
        }
        return out;
    }

    /** Left to right between x {@code startX} and {@code endX} (Compose's Brush.horizontalGradient). */
    public static GradientBrush horizontal(List colors, float startX, float endX) {
        return new GradientBrush(unboxAll(colors), null, OffsetValues.pack(startX, 0f), OffsetValues.pack(endX, 0f), false, 0f, 0);
    }

    /** Top to bottom between y {@code startY} and {@code endY} (Compose's Brush.verticalGradient). */
    public static GradientBrush vertical(List colors, float startY, float endY) {
        return new GradientBrush(unboxAll(colors), null, OffsetValues.pack(0f, startY), OffsetValues.pack(0f, endY), false, 0f, 0);
    }

    /** Between two points (Compose's Brush.linearGradient). */
    public static GradientBrush linear(List colors, long start, long end) {
        return new GradientBrush(unboxAll(colors), null, start, end, false, 0f, 0);
    }

    private static float resolve(float v, float size) {
        return Float.isInfinite(v) ? size : v;
    }

    public Shader createShader(long size) {
        float w = SizeValues.width(size), h = SizeValues.height(size);
        int[] argb = new int[colors.length];
        for (int i = 0; i < argb.length; i++) {
            argb[i] = ColorOps.toArgb(colors[i]);
        }
        if (radial) {
            float cx = OffsetValues.isSpecified(start) ? OffsetValues.x(start) : w / 2f;
            float cy = OffsetValues.isSpecified(start) ? OffsetValues.y(start) : h / 2f;
            float r = Float.isInfinite(radius) ? Math.min(w, h) / 2f : radius;
            return new RadialGradient(cx, cy, Math.max(r, 0.01f), argb, stops, Shader.TileMode.CLAMP);
        }
        return new LinearGradient(resolve(OffsetValues.x(start), w), resolve(OffsetValues.y(start), h),
                resolve(OffsetValues.x(end), w), resolve(OffsetValues.y(end), h), argb, stops, Shader.TileMode.CLAMP);
    }

    @Override
    public void applyTo(float alpha, long size, AndroidPaint paint) {
        paint.setShader(createShader(size));
        paint.setAlpha(alpha);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof GradientBrush)) {
            return false;
        }
        GradientBrush g = (GradientBrush) other;
        return java.util.Arrays.equals(colors, g.colors) && java.util.Arrays.equals(stops, g.stops) && start == g.start
                && end == g.end && radial == g.radial && radius == g.radius && tileMode == g.tileMode;
    }

    @Override
    public int hashCode() {
        return java.util.Arrays.hashCode(colors) * 31 + Long.hashCode(start) * 7 + Long.hashCode(end);
    }

    @Override
    public String toString() {
        List<String> c = new ArrayList<>();
        for (long v : colors) {
            c.add(ColorOps.describe(v));
        }
        return (radial ? "RadialGradient(colors=" : "LinearGradient(colors=") + c + ")";
    }
}
