/*
 * Carries only its key, which the constructor forwards to BlockBase.
 */
package unnamed;

/** A render-model page break (laid out as an empty line). */
public class mj3 extends BlockBase {
    public mj3(d94 key) {
        super(key);
    }
}
