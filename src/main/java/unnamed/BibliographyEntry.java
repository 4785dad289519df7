/*
 * Holds one key/value pair; the no-argument constructor leaves both fields at their initial
 * strings for later assignment.
 */
package unnamed;

/** One bibliography entry "key: value". */
public class BibliographyEntry extends zu {
    public String key = "";
    public String value = "";

    public BibliographyEntry() {
    }

    public BibliographyEntry(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
