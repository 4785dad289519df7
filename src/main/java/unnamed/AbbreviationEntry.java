/*
 * Adds key and expansion fields to a glossary entry, both starting as empty strings.
 */
package unnamed;

/** An abbreviation definition *[key]: expansion; a glossary entry (term = key, definition = expansion, kept equal by MarkdownModel.sync). */
public class AbbreviationEntry extends GlossaryEntry {
    public String key = "";
    public String expansion = "";

    public AbbreviationEntry() {
    }
}
