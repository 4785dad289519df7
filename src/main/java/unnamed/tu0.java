/*
 * A wj0 node for definition lists that adds no members.
 */
package unnamed;

/**
 * A definition list as the render-model builder names it (md's ListBlock and DefinitionList
 * extend it); e() its terms (wu0) and definitions (qu0).
 */
public class tu0 extends wj0 {
    public tu0() {
    }
}
