/*
 * Adds nothing to Block; only its type matters to code that checks for it.
 */
package unnamed;

/**
 * A block the render model leaves out, as the render-model builder names it: md's LinkDefinition,
 * FrontMatter, EmptyBlock and BlankLine extend it.
 */
public class on2 extends Block {
    public on2() {
    }
}
