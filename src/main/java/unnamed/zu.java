/*
 * Bibliography entry node holding its key in a and its text in b, both starting empty; reaching
 * the base class's own a and b needs a ub3-typed reference.
 */
package unnamed;

/**
 * A bibliography entry as the render-model builder names it (md's BibliographyEntry extends it):
 * a its key, b its text. (These a/b hide ub3's source-range fields a/b on a zu-typed reference;
 * read those through a ub3.) Outside a bibliography it is left out like any on2.
 * Mirror fields are set from md's fields by bf0.mirror (see bf0.of).
 */
public class zu extends on2 {
    public String a = "";
    public String b = "";

    public zu() {
    }
}
