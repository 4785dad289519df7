/*
 * Turns a shape into its outline: subclasses implement createOutline, and a() routes the
 * interface-style call to it.
 */
package unnamed;

/**
 * A shape (Compose's Shape): gives the outline for a size, layout direction and density. Every
 * shape name of the code is an interface this class implements.
 */
public abstract class ShapeBase implements ShapeSpec, gp4, is1, ClipShape, OutlineShape, StyleSpec, LayerShape {
    public abstract ShapeOutline createOutline(long size, LayoutDirection layoutDirection, Density density);

    @Override
    public b52 a(long size, uf2 layoutDirection, Object density) {
        // layoutDirection is cast unchecked, while a density that is not a Density, null included,
        // becomes DrawDefaults.defaultDensity.
        return createOutline(size, (LayoutDirection) layoutDirection, density instanceof Density ? (Density) density : DrawDefaults.defaultDensity);
    }
}
