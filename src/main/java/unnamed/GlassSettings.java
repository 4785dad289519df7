/*
 * Carries a glass panel's resolved blur, tint and highlight values for drawing.
 */
package unnamed;

/**
 * A glass panel's resolved settings: blur radius (dp), tint alpha, highlight alpha, and the
 * largest blur in pixels (400 dp at the current density); {@link #ready} once its effect ran.
 */
public final class GlassSettings {
    public final float blurRadius;
    public final float tintAlpha;
    public final float highlightAlpha;
    public final float maxBlurPx;
    /**
     * Volatile, so a write from one thread is visible to reads on other threads. Glass drawing
     * draws nothing while this is false.
     */
    public volatile boolean ready;

    public GlassSettings(float blurRadius, float tintAlpha, float highlightAlpha, float maxBlurPx) {
        this.blurRadius = blurRadius;
        this.tintAlpha = tintAlpha;
        this.highlightAlpha = highlightAlpha;
        this.maxBlurPx = maxBlurPx;
    }
}
