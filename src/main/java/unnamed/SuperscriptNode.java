/*
 * Declares no members of its own; everything it does is inherited.
 */
package unnamed;

/** Superscript inline text (^x^). */
public class SuperscriptNode extends r25 {

    public SuperscriptNode() {
    }
}
