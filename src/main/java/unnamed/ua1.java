/*
 * Wraps one transition data value; a(other) returns a new instance built from
 * data.plus(other.data) instead of changing this one, and toString prefixes data with Exit.
 */
package unnamed;

/** An exit transition (Compose's ExitTransitionImpl); a(other) combines two (Compose's plus). */
public class ua1 {
    public final ci5 data;

    public ua1(ci5 data) {
        this.data = data;
    }

    public ua1 a(ua1 other) {
        return new ua1(data.plus(other.data));
    }

    @Override
    public String toString() {
        return "Exit" + data;
    }
}
