/*
 * Definition-list term node; it inherits the children list and the e() accessor.
 */
package unnamed;

/**
 * A definition-list term as the render-model builder names it (md's DefinitionTerm extends it);
 * e() its inlines.
 */
public class wu0 extends wj0 {
    public wu0() {
    }
}
