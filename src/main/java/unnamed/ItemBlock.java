/*
 * Adds nothing to ao2 beyond a public no-argument constructor.
 */
package unnamed;

/** An item of a list (the name the streaming renderer uses). */
public class ItemBlock extends ao2 {

    public ItemBlock() {
    }
}
