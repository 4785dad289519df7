/*
 * Wraps transition data as an enter transition; a merges this data with another's via plus and
 * returns a new object.
 */
package unnamed;

/** An enter transition (Compose's EnterTransitionImpl); a(other) combines two (Compose's plus). */
public class w81 extends sj5 {
    public w81(ci5 data) {
        super(data);
    }

    public w81 a(sj5 other) {
        return new w81(data.plus(other.data));
    }

    @Override
    public String toString() {
        return "Enter" + data;
    }
}
