/*
 * Math fence content tagged with a d94 key; the same text fills both MathContent fields, text and
 * content.
 */
package unnamed;

/** The content of a render-model math fence: the formula (a MathContent, what the layout reads). */
public class yu2 extends MathContent {
    public final d94 key;

    public yu2(d94 key, String text) {
        this.key = key;
        this.text = text;
        this.content = text;
    }
}
