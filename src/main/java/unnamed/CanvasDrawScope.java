/*
 * Implements the draw scope on a native canvas held in CanvasState, turning color, brush and style
 * arguments into one of two reusable paints before each canvas call. Shape methods unpack topLeft
 * and size longs into left, top, right and bottom edges. Color draws prepare paint through
 * applyPaint, brush and image draws through configureFillPaint, and both start from selectPaint,
 * which picks the fill or stroke paint by DrawStyle. The two paints persist between calls, so
 * every draw resets the properties it relies on, writing only values that differ from the paint's
 * current ones.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Shader;

public final class CanvasDrawScope implements DrawScope {
    /**
     * Created on first use, with style 0 here and style 1 for strokePaint. Each is reused by every
     * later draw of that kind, so settings left by one draw carry into the next unless
     * overwritten.
     */
    public AndroidPaint fillPaint;
    public AndroidPaint strokePaint;
    public final CanvasState state;
    public final DrawContext drawContext;

    /**
     * State starts with the default density, left-to-right direction, EmptyCanvas and a packed
     * size of 0, so draws go to EmptyCanvas until state.canvas is replaced; drawContext is built
     * last, around this scope.
     */
    public CanvasDrawScope() {
        Density density = DrawDefaults.defaultDensity;
        CanvasState canvasState = new CanvasState();
        canvasState.density = density;
        canvasState.layoutDirection = LayoutDirection.Ltr;
        canvasState.canvas = EmptyCanvas.INSTANCE;
        canvasState.size = 0L;
        state = canvasState;
        drawContext = new DrawContext(this);
    }

    /**
     * Prepares the style-selected paint for a solid color: folds alpha into the color, clears
     * shader and color filter, applies blendMode, and sets filter quality 1 if bitmap filtering is
     * off.
     */
    public static AndroidPaint applyPaint(CanvasDrawScope scope, long color, DrawStyle style, float alpha, int blendMode) {
        AndroidPaint paint = scope.selectPaint(style);
        Paint nativePaint = (Paint) paint.androidPaint;
        // Scales the color's own alpha rather than replacing it: a color with alpha 0.8 drawn at
        // alpha 0.5 ends at 0.4. At 1.0 the color passes through untouched.
        if (alpha != 1.0F) {
            color = ColorOps.withAlpha(ColorOps.alphaOf(color) * alpha, color);
        }
        // The native color is read back and compared, so the paint is written only when the value
        // changes; the same guard precedes every setter in this class.
        if (!ColorOps.colorEquals(AppUtils2.intToColor(nativePaint.getColor()), color)) {
            paint.setColor(color);
        }
        if ((Shader) paint.shader != null) {
            paint.setShader(null);
        }
        if (!CoroutineUtils.areEqual((ColorFilter) paint.colorFilter, null)) {
            paint.setColorFilter(null);
        }
        if (paint.blendMode != blendMode) {
            paint.setBlendMode(blendMode);
        }
        if (nativePaint.isFilterBitmap()) {
            return paint;
        }
        paint.setFilterQuality(1);
        return paint;
    }

    @Override
    public final void drawRoundRect(long color, long topLeft, long size, long cornerRadius, DrawStyle style) {
        NativeCanvas canvas = state.canvas;
        // Packed offsets and sizes keep x/width in the upper 32 bits and y/height in the lower 32 bits.
        int leftBits = (int) (topLeft >> 32);
        float left = Float.intBitsToFloat(leftBits);
        int topBits = (int) (topLeft & 0xffffffffL);
        float top = Float.intBitsToFloat(topBits);
        float leftOffset = Float.intBitsToFloat(leftBits);
        // Right is left plus width and bottom is top plus height: topLeft (10, 20) with size (30,
        // 40) spans 10,20 to 40,60. drawOval, drawArc and both rect methods unpack the same way.
        float right = Float.intBitsToFloat((int) (size >> 32)) + leftOffset;
        float topOffset = Float.intBitsToFloat(topBits);
        // The corner radius long is split the same way, into an x radius from the upper half and a
        // y radius from the lower half.
        canvas.drawRoundRect(left, top, right, Float.intBitsToFloat((int) (size & 0xffffffffL)) + topOffset,
                Float.intBitsToFloat((int) (cornerRadius >> 32)), Float.intBitsToFloat((int) (cornerRadius & 0xffffffffL)),
                applyPaint(this, color, style, 1.0F, 3));
    }

    @Override
    public final void drawOval(long color, long topLeft, long size, DrawStyle style) {
        NativeCanvas canvas = state.canvas;
        int leftBits = (int) (topLeft >> 32);
        float left = Float.intBitsToFloat(leftBits);
        int topBits = (int) (topLeft & 0xffffffffL);
        float top = Float.intBitsToFloat(topBits);
        float leftOffset = Float.intBitsToFloat(leftBits);
        float right = Float.intBitsToFloat((int) (size >> 32)) + leftOffset;
        float topOffset = Float.intBitsToFloat(topBits);
        canvas.drawOval(left, top, right, Float.intBitsToFloat((int) (0xffffffffL & size)) + topOffset,
                applyPaint(this, color, style, 1.0F, 3));
    }

    @Override
    public final float getDensity() {
        return state.density.getDensity();
    }

    /**
     * With a brush, the brush writes into the paint for the current size and alpha. Otherwise the
     * shader is cleared and the color reset to black carrying the given alpha; image draws take
     * this path. The color filter, blend mode and filter quality then come from the arguments.
     */
    public final AndroidPaint configureFillPaint(Brush brush, DrawStyle style, float alpha, ColorFilter colorFilter, int blendMode, int filterQuality) {
        AndroidPaint paint = selectPaint(style);
        Paint nativePaint = (Paint) paint.androidPaint;
        if (brush != null) {
            brush.applyTo(alpha, getSize(), paint);
        } else {
            if ((Shader) paint.shader != null) {
                paint.setShader(null);
            }
            long currentColor = AppUtils2.intToColor(nativePaint.getColor());
            long black = ColorOps.Black;
            if (!ColorOps.colorEquals(currentColor, black)) {
                paint.setColor(black);
            }
            // The native 0..255 alpha is divided by 255 so it can be compared with the 0..1
            // argument.
            if (nativePaint.getAlpha() / 255.0F != alpha) {
                paint.setAlpha(alpha);
            }
        }
        if (!CoroutineUtils.areEqual((ColorFilter) paint.colorFilter, colorFilter)) {
            paint.setColorFilter(colorFilter);
        }
        if (paint.blendMode != blendMode) {
            paint.setBlendMode(blendMode);
        }
        // The filter-bitmap flag is read as 0 or 1 and compared with filterQuality, so any other
        // quality value always reaches setFilterQuality.
        if ((nativePaint.isFilterBitmap() ? 1 : 0) == filterQuality) {
            return paint;
        }
        paint.setFilterQuality(filterQuality);
        return paint;
    }

    @Override
    public final float getFontScale() {
        return state.density.getFontScale();
    }

    /**
     * Draws through the shared stroke paint, creating it with style 1 on first use. Width comes
     * from the argument, while miter 4, cap 0, join 0 and no path effect are forced, because
     * selectPaint may have left other values from an earlier StrokeDrawStyle.
     */
    public final void drawLine(Brush brush, long start, long end, float strokeWidth, float alpha) {
        NativeCanvas canvas = state.canvas;
        AndroidPaint paint = strokePaint;
        if (paint == null) {
            paint = PaintFactory.create();
            paint.setStyle(1);
            strokePaint = paint;
        }
        Paint nativePaint = (Paint) paint.androidPaint;
        // A brush configures the paint itself; with no brush, only the alpha is synced to the
        // argument.
        if (brush != null) {
            brush.applyTo(alpha, getSize(), paint);
        } else if (nativePaint.getAlpha() / 255.0F != alpha) {
            paint.setAlpha(alpha);
        }
        if (!CoroutineUtils.areEqual((ColorFilter) paint.colorFilter, null)) {
            paint.setColorFilter(null);
        }
        if (paint.blendMode != 3) {
            paint.setBlendMode(3);
        }
        if (nativePaint.getStrokeWidth() != strokeWidth) {
            paint.setStrokeWidth(strokeWidth);
        }
        if (nativePaint.getStrokeMiter() != 4.0F) {
            nativePaint.setStrokeMiter(4.0F);
        }
        if (paint.getStrokeCap() != 0) {
            paint.setStrokeCap(0);
        }
        if (paint.getStrokeJoin() != 0) {
            paint.setStrokeJoin(0);
        }
        if (!CoroutineUtils.areEqual((PathEffect) paint.pathEffect, null)) {
            paint.setPathEffect(null);
        }
        if (!nativePaint.isFilterBitmap()) {
            paint.setFilterQuality(1);
        }
        canvas.drawLine(start, end, paint);
    }

    @Override
    public final void drawCircle(long color, float radius, long center, DrawStyle style) {
        // Radius and packed center go straight to the canvas; the color keeps full alpha and uses
        // blend mode 3.
        state.canvas.drawCircle(radius, center, applyPaint(this, color, style, 1.0F, 3));
    }

    /**
     * Fill selects the fill paint. A StrokeDrawStyle selects the stroke paint and copies in its width,
     * cap, miter, join and path effect.
     */
    public final AndroidPaint selectPaint(DrawStyle style) {
        // Fill is matched by equality with its singleton and strokes by type. Either way the
        // returned paint is shared, so callers still set color, shader and blend mode.
        if (CoroutineUtils.areEqual(style, Fill.INSTANCE)) {
            AndroidPaint paint = fillPaint;
            if (paint == null) {
                paint = PaintFactory.create();
                paint.setStyle(0);
                fillPaint = paint;
            }
            return paint;
        }
        if (style instanceof StrokeDrawStyle) {
            AndroidPaint paint = strokePaint;
            if (paint == null) {
                paint = PaintFactory.create();
                paint.setStyle(1);
                strokePaint = paint;
            }
            Paint nativePaint = (Paint) paint.androidPaint;
            float strokeWidth = nativePaint.getStrokeWidth();
            StrokeDrawStyle stroke = (StrokeDrawStyle) style;
            PathEffect pathEffect = stroke.pathEffect;
            float width = stroke.width;
            if (strokeWidth != width) {
                paint.setStrokeWidth(width);
            }
            int currentCap = paint.getStrokeCap();
            int cap = stroke.cap;
            if (currentCap != cap) {
                paint.setStrokeCap(cap);
            }
            float strokeMiter = nativePaint.getStrokeMiter();
            float miter = stroke.miter;
            if (strokeMiter != miter) {
                nativePaint.setStrokeMiter(miter);
            }
            int currentJoin = paint.getStrokeJoin();
            int join = stroke.join;
            if (currentJoin != join) {
                paint.setStrokeJoin(join);
            }
            if (!CoroutineUtils.areEqual((PathEffect) paint.pathEffect, pathEffect)) {
                paint.setPathEffect(pathEffect);
            }
            return paint;
        }
        // Any style other than Fill or StrokeDrawStyle is rejected here.
        Assertions.fail();
        return null;
    }

    @Override
    public final LayoutDirection getLayoutDirection() {
        return state.layoutDirection;
    }

    @Override
    public final void drawPath(PathWrapper path, Brush brush, float alpha, DrawStyle style, int blendMode) {
        // Brush path: no color filter, the caller's blend mode and filter quality 1.
        state.canvas.drawPath(path, configureFillPaint(brush, style, alpha, null, blendMode, 1));
    }

    @Override
    public final DrawContext getDrawContext() {
        return drawContext;
    }

    @Override
    public final void drawArc(long color, float startAngle, float sweepAngle, long topLeft, long size, DrawStyle style) {
        NativeCanvas canvas = state.canvas;
        int leftBits = (int) (topLeft >> 32);
        float left = Float.intBitsToFloat(leftBits);
        int topBits = (int) (topLeft & 0xffffffffL);
        float top = Float.intBitsToFloat(topBits);
        float leftOffset = Float.intBitsToFloat(leftBits);
        float right = Float.intBitsToFloat((int) (size >> 32)) + leftOffset;
        float topOffset = Float.intBitsToFloat(topBits);
        canvas.drawArc(left, top, right, Float.intBitsToFloat((int) (size & 0xffffffffL)) + topOffset, startAngle,
                sweepAngle, applyPaint(this, color, style, 1.0F, 3));
    }

    /**
     * Unlike the brush variant, cap and path effect come from the arguments and the color replaces
     * any shader; width, miter 4 and join 0 are handled as in the brush variant.
     */
    @Override
    public final void drawLine(long color, long start, long end, float strokeWidth, int cap, PathEffect pathEffect) {
        NativeCanvas canvas = state.canvas;
        AndroidPaint paint = strokePaint;
        if (paint == null) {
            paint = PaintFactory.create();
            paint.setStyle(1);
            strokePaint = paint;
        }
        Paint nativePaint = (Paint) paint.androidPaint;
        if (!ColorOps.colorEquals(AppUtils2.intToColor(nativePaint.getColor()), color)) {
            paint.setColor(color);
        }
        if ((Shader) paint.shader != null) {
            paint.setShader(null);
        }
        if (!CoroutineUtils.areEqual((ColorFilter) paint.colorFilter, null)) {
            paint.setColorFilter(null);
        }
        if (paint.blendMode != 3) {
            paint.setBlendMode(3);
        }
        if (nativePaint.getStrokeWidth() != strokeWidth) {
            paint.setStrokeWidth(strokeWidth);
        }
        if (nativePaint.getStrokeMiter() != 4.0F) {
            nativePaint.setStrokeMiter(4.0F);
        }
        if (paint.getStrokeCap() != cap) {
            paint.setStrokeCap(cap);
        }
        if (paint.getStrokeJoin() != 0) {
            paint.setStrokeJoin(0);
        }
        if (!CoroutineUtils.areEqual((PathEffect) paint.pathEffect, pathEffect)) {
            paint.setPathEffect(pathEffect);
        }
        if (!nativePaint.isFilterBitmap()) {
            paint.setFilterQuality(1);
        }
        canvas.drawLine(start, end, paint);
    }

    /**
     * Same edge unpacking as drawRect, with paint from configureFillPaint using no color filter
     * and filter quality 1.
     */
    @Override
    public final void drawRectWithBrush(Brush brush, long topLeft, long size, float alpha, DrawStyle style, int blendMode) {
        NativeCanvas canvas = state.canvas;
        int leftBits = (int) (topLeft >> 32);
        float left = Float.intBitsToFloat(leftBits);
        int topBits = (int) (topLeft & 0xffffffffL);
        float top = Float.intBitsToFloat(topBits);
        float leftOffset = Float.intBitsToFloat(leftBits);
        float right = Float.intBitsToFloat((int) (size >> 32)) + leftOffset;
        float topOffset = Float.intBitsToFloat(topBits);
        canvas.drawRect(left, top, right, Float.intBitsToFloat((int) (0xffffffffL & size)) + topOffset,
                configureFillPaint(brush, style, alpha, null, blendMode, 1));
    }

    /**
     * The only color shape draw that forwards the caller's alpha and blend mode to applyPaint; the
     * others fix them at 1.0 and 3.
     */
    @Override
    public final void drawRect(long color, long topLeft, long size, float alpha, DrawStyle style, int blendMode) {
        NativeCanvas canvas = state.canvas;
        int leftBits = (int) (topLeft >> 32);
        float left = Float.intBitsToFloat(leftBits);
        int topBits = (int) (topLeft & 0xffffffffL);
        float top = Float.intBitsToFloat(topBits);
        float leftOffset = Float.intBitsToFloat(leftBits);
        float right = Float.intBitsToFloat((int) (size >> 32)) + leftOffset;
        float topOffset = Float.intBitsToFloat(topBits);
        canvas.drawRect(left, top, right, Float.intBitsToFloat((int) (0xffffffffL & size)) + topOffset,
                applyPaint(this, color, style, alpha, blendMode));
    }

    /**
     * Always uses the fill paint with a null brush, so the paint carries black plus the given
     * alpha. The color filter and filter quality come from the caller, and the blend mode is fixed
     * at 3.
     */
    @Override
    public final void drawImageRect(ImageBitmap image, long srcOffset, long srcSize, long dstSize, float alpha, ColorFilter colorFilter, int filterQuality) {
        Fill fill = Fill.INSTANCE;
        state.canvas.drawImageRect(image, srcOffset, srcSize, dstSize, configureFillPaint(null, fill, alpha, colorFilter, 3, filterQuality));
    }

    @Override
    public final void drawPath(PathWrapper path, long color, DrawStyle style) {
        state.canvas.drawPath(path, applyPaint(this, color, style, 1.0F, 3));
    }

    /**
     * Unlike drawImageRect, the blend mode comes from the caller and filter quality is fixed at 1.
     */
    @Override
    public final void drawImage(ImageBitmap image, long topLeft, float alpha, ColorFilter colorFilter, int blendMode) {
        Fill fill = Fill.INSTANCE;
        state.canvas.drawImage(image, topLeft, configureFillPaint(null, fill, alpha, colorFilter, blendMode, 1));
    }
}
