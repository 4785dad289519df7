/*
 * A marker node that carries no data; its meaning is its type.
 */
package unnamed;

/** A soft line break (a plain newline inside a paragraph). */
public class SoftBreak extends fw4 {

    public SoftBreak() {
    }
}
