/*
 * Another w81 subclass that only forwards its ci5 data to the parent.
 */
package unnamed;

/** An enter transition under this name; see {@link w81}. */
public class EnterSpec extends w81 {
    public EnterSpec(ci5 data) {
        super(data);
    }
}
