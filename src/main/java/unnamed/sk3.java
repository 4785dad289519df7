/*
 * Reads and writes one int value through two short-named methods.
 */
package unnamed;

/** A mutable int state (compose's MutableIntState) under its short name: h() reads it, i(v) sets it. */
public interface sk3 {
    int h();

    void i(int value);
}
