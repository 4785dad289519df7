/*
 * Holds the name of a custom block, which stays empty until a parser assigns it.
 */
package unnamed;

/** A named custom block (e.g. a ::: name fenced div); the bibliography pass looks for name "bibliography". */
public class CustomBlock extends by0 {
    public String name = "";

    public CustomBlock() {
    }
}
