/*
 * Single-method interface through which a text-showing node reports its text.
 */
package unnamed;

/** A modifier node that shows a text (Text, BasicText, text fields): the text it holds. */
public interface TextSource {
    String shownText();
}
