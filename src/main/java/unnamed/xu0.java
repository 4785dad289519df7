/*
 * Sets the inherited id and text fields from the key and the x02 text.
 */
package unnamed;

/** A term of a render-model definition list. */
public class xu0 extends DefinitionTerm {
    public xu0(d94 key, x02 text) {
        this.id = key;
        this.text = text;
    }
}
