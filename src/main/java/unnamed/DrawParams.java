/*
 * A graphics-layer scope whose density and size are plain fields, so one instance can be reset and
 * refilled between layer blocks instead of being rebuilt.
 */
package unnamed;

/**
 * A graphics-layer scope that is reused (Compose's ReusableGraphicsLayerScope): {@link #reset}
 * brings every property back to its default before a layer block runs on it again. Its density
 * is {@link #settings}, its size {@link #scene} (packed Size), both set by whoever runs the block.
 */
public final class DrawParams extends GraphicsLayerScope {
    public Density settings = DrawDefaults.defaultDensity;
    public long scene;

    public DrawParams() {
        // The superclass receives defaults, but the overrides below read settings and scene, so
        // those two fields decide what callers see.
        super(DrawDefaults.defaultDensity, 0L);
    }

    @Override
    public float getDensity() {
        return settings.getDensity();
    }

    @Override
    public float getFontScale() {
        return settings.getFontScale();
    }

    @Override
    public long getSize() {
        return scene;
    }

    /** Every layer property back to its default. */
    public void reset() {
        // Restores settings and scene along with the layer properties, so a reused scope never
        // carries the previous block's density or size into the next run.
        alpha = 1f;
        scaleX = 1f;
        scaleY = 1f;
        rotationX = 0f;
        rotationY = 0f;
        rotationZ = 0f;
        translationX = 0f;
        translationY = 0f;
        shadowElevation = 0f;
        cameraDistance = 8f;
        transformOrigin = TransformOrigin.Center;
        shape = Shapes.RECTANGLE;
        clip = false;
        blurRadius = 0f;
        settings = DrawDefaults.defaultDensity;
        scene = 0L;
    }
}
