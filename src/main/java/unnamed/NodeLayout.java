/*
 * Immutable result of measuring a requirement-diagram node; it computes nothing itself. The lists
 * are stored as given rather than copied, so a caller that changes them afterwards changes this
 * layout too.
 */
package unnamed;

import java.util.List;

/**
 * A requirement diagram node's measured box: its kind ("element" or a requirement kind), the two
 * measured title lines (stereotype and name), the measured body lines, the header height, the box
 * size, the corner radius and the horizontal padding.
 */
public final class NodeLayout {
    public final String kind;
    public final List titles;
    public final List lines;
    public final float headerHeight;
    public final Size3 size;
    public final float cornerRadius;
    public final float padding;

    public NodeLayout(String kind, List titles, List lines, float headerHeight, Size3 size, float cornerRadius, float padding) {
        this.kind = kind;
        this.titles = titles;
        this.lines = lines;
        this.headerHeight = headerHeight;
        this.size = size;
        this.cornerRadius = cornerRadius;
        this.padding = padding;
    }
}
