/*
 * Holds one path-data command, a mutable verb letter plus its number array; the copy constructor
 * gives each copy its own array.
 */
package unnamed;

/**
 * One command of vector path data (androidx PathParser's PathDataNode): verb is the SVG command
 * letter, points its numbers. The copy constructor copies the numbers.
 */
public final class PathSegment2 {
    public char verb;
    public final float[] points;

    public PathSegment2(PathSegment2 other) {
        this.verb = other.verb;
        this.points = java.util.Arrays.copyOf(other.points, other.points.length);
    }
}
