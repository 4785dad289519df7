/*
 * Holds a path as an array of PathSegment2 together with a fill type and a name. The copy
 * constructor gives the new object its own array and its own segment objects. setPathData keeps
 * the current segment objects and overwrites their values when the incoming array matches segment
 * for segment in verb and point count. In every other case it replaces the array with fresh
 * PathSegment2 copies.
 */
package unnamed;

public abstract class AbstractPathData extends PathBase {
    public PathSegment2[] pathData;
    public int fillType;
    public String pathName;

    /**
     * Each segment is wrapped in a new PathSegment2, so neither the array nor the segment objects
     * are shared with other; fillType starts at 0 rather than being copied.
     */
    public AbstractPathData(AbstractPathData other) {
        pathData = null;
        fillType = 0;
        pathName = other.pathName;
        PathSegment2[] segments = other.pathData;
        PathSegment2[] copy = new PathSegment2[segments.length];

        for (int i = 0; i < segments.length; ++i) {
            copy[i] = new PathSegment2(segments[i]);
        }

        pathData = copy;
    }

    public PathSegment2[] getPathData() {
        return this.pathData;
    }

    public String getPathName() {
        return this.pathName;
    }

    public void setPathData(PathSegment2[] data) {
        PathSegment2[] newData = null;
        // The in-place path is only tried when both arrays exist and have equal length; for
        // example, [move with 2 points, line with 2 points] replaced by another move/line pair of
        // the same sizes keeps the old objects.
        if (pathData != null && data != null && pathData.length == data.length) {
            boolean sameShape = true;

            for (int index = 0; index < pathData.length; ++index) {
                // One segment with a different verb or point count, such as a line replaced by a
                // cubic, makes the whole array take the reallocation path below.
                if (pathData[index].verb != data[index].verb
                        || pathData[index].points.length != data[index].points.length) {
                    sameShape = false;
                    break;
                }
            }

            if (sameShape) {
                newData = pathData;

                for (int index = 0; index < data.length; ++index) {
                    newData[index].verb = data[index].verb;

                    for (int component = 0; component < data[index].points.length; ++component) {
                        newData[index].points[component] = data[index].points[component];
                    }
                }
            }
        }

        // Reached when there was no current data, the lengths differed or the shapes differed.
        if (newData == null) {
            newData = new PathSegment2[data.length];

            for (int index = 0; index < data.length; ++index) {
                newData[index] = new PathSegment2(data[index]);
            }
        }

        this.pathData = newData;
    }

    public AbstractPathData() {
        this.fillType = 0;
    }
}
