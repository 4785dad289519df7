/*
 * Adds no members of its own; everything comes from Block.
 */
package unnamed;

/**
 * An abbreviation or glossary definition, which the render model leaves out (md's GlossaryEntry
 * and AbbreviationEntry extend it).
 */
public class i extends Block {
    public i() {
    }
}
