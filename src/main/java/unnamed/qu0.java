/*
 * Adds nothing to wj0; the superclass holds the child blocks.
 */
package unnamed;

/**
 * A definition of a definition list as the render-model builder names it (md's DefinitionItem
 * extends it); e() its child blocks.
 */
public class qu0 extends wj0 {
    public qu0() {
    }
}
