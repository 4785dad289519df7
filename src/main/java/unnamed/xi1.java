/*
 * Passes the style number unchanged to FontStyleSpec and adds nothing else.
 */
package unnamed;

/** A font style under its short name (Compose's FontStyle): {@code new xi1(1)} italic, {@code new xi1(0)} normal. */
public class xi1 extends FontStyleSpec {
    public xi1(int value) {
        super(value);
    }
}
