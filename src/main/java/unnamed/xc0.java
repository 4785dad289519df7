/*
 * Holds only the packed model word b, which is fixed at construction; with 3 components and model
 * id m, b is 3L << 32 | m.
 */
package unnamed;

/**
 * A colour space under its short name (Compose's ColorSpace): b is its model, packed as component
 * count << 32 | model id (see ColorSpaceUtil.MODEL_RGB ...). Every colour space is one:
 * ColorSpaceRef2 (and so RgbSpace, ColorModelSpace, fd4) extends it.
 */
public abstract class xc0 {
    public final long b;

    protected xc0(long model) {
        this.b = model;
    }
}
