/*
 * Plain mutable holder filled by a reader. stateSets and values are typed Object but hold int[][]
 * and ShapeModel[]; count tells how many leading slots are filled.
 */
package unnamed;

/**
 * What a state list of shapes is read into (Material's StateListShapeAppearanceModel.Builder):
 * count entries, each a state set (stateSets, int[][]) and its value (values, a ShapeModel[]), and
 * the default value. The arrays start with room for 10 and are grown by the reader.
 */
public final class StateListBuilder {
    public int count;
    public Object defaultValue;
    public Object stateSets = new int[10][];
    public Object values = new ShapeModel[10];
}
