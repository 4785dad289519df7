/*
 * Abstract base for colour spaces: subclasses supply component ranges and in-place conversion to
 * and from XYZ, which Colors.convert chains to move a colour between spaces.
 */
package unnamed;

/**
 * A colour space (Compose's ColorSpace): its name, model (packed as component count << 32 | model
 * id: Rgb 0, Xyz 1, Lab 2 ... see ColorSpaceUtil.modelName) and id (0..63, stored in the low 6 bits
 * of a packed colour). Conversion goes through CIE XYZ (D65).
 */
public abstract class ColorSpaceRef2 extends xc0 {
    public final String name;
    public final long model;
    public final int id;

    protected ColorSpaceRef2(String name, long model, int id) {
        super(model);
        this.name = name;
        this.model = model;
        this.id = id;
    }

    /**
     * True only for id 0, the id ColorSpaceUtil.SRGB carries.
     */
    public boolean isSrgb() {
        return id == 0;
    }

    public abstract float minValue(int component);

    public abstract float maxValue(int component);

    /** Converts the three components in place to XYZ and returns the array. */
    public abstract float[] toXyz(float[] values);

    /** Converts XYZ values in place to this space and returns the array. */
    public abstract float[] fromXyz(float[] values);

    @Override
    public String toString() {
        // The model is shown through ColorSpaceUtil.modelName, so a packed model not listed there
        // prints as Unknown.
        return name + " (id=" + id + ", model=" + ColorSpaceUtil.modelName(model) + ")";
    }
}
