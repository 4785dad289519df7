package unnamed;

/** What a graphics-layer block sets (Compose's GraphicsLayerScope); density of the drawing and its size. */
public class GraphicsLayerScope implements Density, xc4 {
    public final Density density;
    /**
     * The draw size as the packed long returned by DrawScope.getSize.
     */
    public final long size;
    public float alpha = 1f, scaleX = 1f, scaleY = 1f, rotationX, rotationY, rotationZ, translationX, translationY,
            shadowElevation, cameraDistance = 8f;
    public long transformOrigin = TransformOrigin.Center;
    public Object shape = Shapes.RECTANGLE;
    public boolean clip;
    /** Blur radius in px (Modifier.blur's render effect; recorded, not painted). */
    public float blurRadius;

    public GraphicsLayerScope(Density density, long size) {
        this.density = density;
        this.size = size;
    }

    /**
     * Forwarded so that dp conversions inside a block use the drawing's own density.
     */
    @Override
    public float getDensity() {
        return density.getDensity();
    }

    @Override
    public float getFontScale() {
        return density.getFontScale();
    }

    public long getSize() {
        return size;
    }

    public void setAlpha(float v) {
        alpha = v;
    }

    public void setScaleX(float v) {
        scaleX = v;
    }

    public void setScaleY(float v) {
        scaleY = v;
    }

    public void setRotationZ(float v) {
        rotationZ = v;
    }

    public void setTranslationX(float v) {
        translationX = v;
    }

    public void setTranslationY(float v) {
        translationY = v;
    }

    public void setShadowElevation(float v) {
        shadowElevation = v;
    }

    public void setShape(Object v) {
        shape = v;
    }

    public void setClip(boolean v) {
        clip = v;
    }

    public void setTransformOrigin(long v) {
        transformOrigin = v;
    }
}
