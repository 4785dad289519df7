package unnamed;

/**
 * Density that reads both density and font scale from the density of whichever DensitySource is in
 * scope, DensityDefaults.DEFAULT until reassigned, and can wrap a block in a new DrawHandle.
 */
public final class DensityHolder implements Density {
    public DensitySource scope = DensityDefaults.DEFAULT;
    public DrawHandle builder;

    @Override
    public final float getDensity() {
        return scope.density().getDensity();
    }

    public final DrawHandle createBuilder(Disposable disposable) {
        DrawHandle handle = new DrawHandle();
        handle.block = disposable;
        // Each call replaces builder, so only the most recent handle is remembered.
        this.builder = handle;
        return handle;
    }

    @Override
    public final float getFontScale() {
        return scope.density().getFontScale();
    }
}
