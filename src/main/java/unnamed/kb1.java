/*
 * Adds no state of its own: the render-model key goes straight to BlockBase.
 */
package unnamed;

/** A render-model leaf of any other kind (a text leaf at block level): laid out as one line. */
public class kb1 extends BlockBase {
    public kb1(d94 key) {
        super(key);
    }
}
