/*
 * Holds two immutable display options. DEFAULT draws at one dp per diagram unit and shows
 * diagnostics.
 */
package unnamed;

/**
 * How CharUtils.renderDiagram shows a diagram (BodyLambda id 1): scale = dp per diagram unit,
 * showDiagnostics = list the engine's diagnostics (errors, warnings) under the drawing.
 */
public final class Settings {
    public static final Settings DEFAULT = new Settings(1f, true);

    public final float scale;
    public final boolean showDiagnostics;

    public Settings(float scale, boolean showDiagnostics) {
        this.scale = scale;
        this.showDiagnostics = showDiagnostics;
    }
}
