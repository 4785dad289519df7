/*
 * Builds a bibliography entry by passing key and text to ReferenceEntry, with null as the third
 * argument.
 */
package unnamed;

/** One entry of a render-model bibliography: its key (shown as [key]) and text. */
public class cv extends ReferenceEntry {
    public cv(String key, String text) {
        super(key, text, null);
    }
}
