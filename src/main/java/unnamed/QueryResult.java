/*
 * Immutable holder grouping what a hit test needs; the fields are stored as given, so the creator
 * decides the lists' element types and whether they can change.
 */
package unnamed;

import java.util.List;

/**
 * A drawing's elements made ready for hit tests: the elements, their index (null when the drawing
 * has no usable bounds) and the positions of the elements not in the index (always tested).
 */
public final class QueryResult {
    public final List shapes;
    public final SpatialIndex index;
    public final List outside;

    public QueryResult(List shapes, SpatialIndex index, List outside) {
        this.shapes = shapes;
        this.index = index;
        this.outside = outside;
    }
}
