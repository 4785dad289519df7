/*
 * Draws a fill paint and a stroke paint through a CachedPainter2 that is kept between draws and
 * dropped on invalidate. onUpdate builds the painter on first use, backed by a new layer from the
 * owner view's graphics context. It paints at the current draw size and then passes drawing on to
 * the next drawer. Equality and hash use only the two paints and ignore the cached painter.
 */
package unnamed;

public final class CachedPainter extends InputNodeBase implements ValueObserver, Paintable {

    public CachedPainter2 painter;
    public bp4 strokePaint;
    public PaintSpec fillPaint;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof CachedPainter)) {
            return false;
        }
        CachedPainter modifierNodeElement = (CachedPainter) obj;
        return CoroutineUtils.isEqual(this.fillPaint, modifierNodeElement.fillPaint) && CoroutineUtils.isEqual(this.strokePaint, modifierNodeElement.strokePaint);
    }

    @Override
    public final int hashCode() {
        // Combines the paints as fill * 31 + stroke, matching the fields equals compares; a null
        // paint throws NullPointerException here.
        int i = this.fillPaint.hashCode() * 31;
        return this.strokePaint.hashCode() + i;
    }

    @Override
    public final void invalidate() {
        // Clearing the painter makes the next onUpdate build a fresh one from the current paints,
        // which the redraw request then triggers.
        this.painter = null;
        CharUtils.requestRedraw(this);
    }

    @Override
    public final void onUpdate(NodeDrawScope drawScope) {
        CachedPainter2 createAndroidCanvasPainter = this.painter;
        if (createAndroidCanvasPainter == null) {
            ObservationState platformCanvas = ((OwnerView) ViewUtils.ownerOf(this)).getGraphicsContext().newLayer();
            createAndroidCanvasPainter = new CachedPainter2(this.fillPaint, this.strokePaint, platformCanvas);
            this.painter = createAndroidCanvasPainter;
        }
        createAndroidCanvasPainter.paint(drawScope, drawScope.context.currentSize(), 1.0f, null);
        drawScope.drawNext();
    }
}
