/*
 * Owns one RecordingCanvas, made with the holder and kept for its whole lifetime.
 */
package unnamed;

/** The canvas a layer records its drawing into (Compose's CanvasHolder). */
public final class CanvasHolder {
    public final RecordingCanvas canvas = new RecordingCanvas();
}
