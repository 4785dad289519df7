/*
 * Wraps a platform Paint and translates each setting into the platform's form: packed colours to
 * ARGB ints, int codes to Paint.Style, Cap and Join values, and blend modes to a PorterDuff
 * transfer mode. Values the platform paint can't return as they were set are mirrored in fields
 * before being pushed down. describe reads both the fields and the platform paint to summarise the
 * paint for recorded draw commands.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Shader;

/**
 * A paint (Compose's AndroidPaint) over an android.graphics.Paint, which holds colour, alpha,
 * style, stroke values and filter quality. Compose-side values the android paint can't give back
 * as they were set (shader, colour filter, blend mode, path effect, bold text) are kept here too.
 */
public final class AndroidPaint {
    /** The android.graphics.Paint. */
    public final Object androidPaint;
    public Object shader;
    public Object colorFilter;
    /**
     * Starts at SrcOver, which matches a platform paint with no transfer mode set.
     */
    public int blendMode = BlendModes.SrcOver;
    public Object pathEffect;
    /**
     * The packed colour as last set; setAlpha keeps its alpha in step with the platform paint.
     */
    private long color = ColorOps.Black;
    private boolean boldText;

    public AndroidPaint() {
        // The default platform paint has anti-aliasing on.
        this(new Paint(Paint.ANTI_ALIAS_FLAG));
    }

    public AndroidPaint(Paint paint) {
        this.androidPaint = paint;
    }

    private Paint p() {
        return (Paint) androidPaint;
    }

    public long getColor() {
        return color;
    }

    public void setColor(long color) {
        this.color = color;
        // The platform paint gets the colour as an ARGB int; the packed value is kept so getColor
        // returns it without converting back.
        p().setColor(ColorOps.toArgb(color));
    }

    public float getAlpha() {
        // Read back from the platform's 0–255 alpha, so an alpha of 0.5, stored as 128, reads as
        // about 0.502.
        return p().getAlpha() / 255f;
    }

    public void setAlpha(float alpha) {
        // Clamps to 0..1 before scaling: 0.5 gives round(127.5) = 128, and 1.4 gives 255.
        p().setAlpha(Math.round(Math.max(0f, Math.min(1f, alpha)) * 255f));
        color = ColorOps.withAlpha(alpha, color);
    }

    /** Bold text (fake bold on the android paint). */
    public void setBoldText(boolean bold) {
        this.boldText = bold;
        p().setFakeBoldText(bold);
    }

    public void setShader(Object shader) {
        this.shader = shader;
        p().setShader((Shader) shader);
    }

    public void setColorFilter(ColorFilter filter) {
        this.colorFilter = filter;
        p().setColorFilter(filter != null ? filter.toAndroid() : null);
    }

    public void setBlendMode(int mode) {
        this.blendMode = mode;
        // SrcOver clears the transfer mode instead of creating one, leaving the platform paint in
        // its default compositing.
        if (mode != BlendModes.SrcOver) {
            p().setXfermode(new android.graphics.PorterDuffXfermode(BlendModes.toPorterDuff(mode)));
        } else {
            p().setXfermode(null);
        }
    }

    /** 0 = none; any other quality turns bitmap filtering on. */
    public void setFilterQuality(int quality) {
        p().setFilterBitmap(quality != 0);
    }

    /** 0 = fill, 1 = stroke. */
    public void setStyle(int style) {
        p().setStyle(style == 1 ? Paint.Style.STROKE : Paint.Style.FILL);
    }

    public int getStyle() {
        return p().getStyle() == Paint.Style.STROKE ? 1 : 0;
    }

    public float getStrokeWidth() {
        return p().getStrokeWidth();
    }

    public void setStrokeWidth(float width) {
        p().setStrokeWidth(width);
    }

    /** 0 butt, 1 round, 2 square. */
    public int getStrokeCap() {
        Paint.Cap cap = p().getStrokeCap();
        // Any cap other than ROUND or SQUARE maps to 0, so BUTT is the fallback in both
        // directions.
        return cap == Paint.Cap.ROUND ? 1 : cap == Paint.Cap.SQUARE ? 2 : 0;
    }

    public void setStrokeCap(int cap) {
        p().setStrokeCap(cap == 1 ? Paint.Cap.ROUND : cap == 2 ? Paint.Cap.SQUARE : Paint.Cap.BUTT);
    }

    /** 0 miter, 1 round, 2 bevel. */
    public int getStrokeJoin() {
        Paint.Join join = p().getStrokeJoin();
        return join == Paint.Join.ROUND ? 1 : join == Paint.Join.BEVEL ? 2 : 0;
    }

    public void setStrokeJoin(int join) {
        p().setStrokeJoin(join == 1 ? Paint.Join.ROUND : join == 2 ? Paint.Join.BEVEL : Paint.Join.MITER);
    }

    public float getStrokeMiterLimit() {
        return p().getStrokeMiter();
    }

    public void setStrokeMiterLimit(float miter) {
        p().setStrokeMiter(miter);
    }

    public void setPathEffect(PathEffect effect) {
        this.pathEffect = effect;
        p().setPathEffect(effect != null ? effect.toAndroid() : null);
    }

    /** A short description kept with recorded draw commands. */
    public String describe() {
        StringBuilder sb = new StringBuilder();
        // A stroke shows its width, as in "stroke 2.0"; a set shader replaces the colour
        // description.
        sb.append(getStyle() == 1 ? "stroke " + getStrokeWidth() : "fill");
        sb.append(' ').append(shader != null ? "shader" : ColorOps.describe(color));
        Paint p = p();
        if (boldText) {
            sb.append(" bold");
        }
        // Italic, monospace, strike-through and underline are read from the platform paint, where
        // drawLines in AnnotatedTextNode sets them directly; bold comes from the mirrored flag.
        if (p.getTextSkewX() != 0f) {
            sb.append(" italic");
        }
        if (p.getTypeface() == android.graphics.Typeface.MONOSPACE) {
            sb.append(" monospace");
        }
        if (p.isStrikeThruText()) {
            sb.append(" line-through");
        }
        if (p.isUnderlineText()) {
            sb.append(" underline");
        }
        return sb.toString();
    }
}
