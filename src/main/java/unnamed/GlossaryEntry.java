/*
 * Holds one glossary term and its definition, both empty strings until they are set.
 */
package unnamed;

/** A glossary term and its definition (abbreviations are glossary entries). */
public class GlossaryEntry extends i {
    public String term = "";
    public String definition = "";

    public GlossaryEntry() {
    }
}
