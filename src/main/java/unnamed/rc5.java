/*
 * Re-exports two TextTone constants under a short interface name.
 */
package unnamed;

/** A text tone under this name; the values are {@link TextTone}s. */
public interface rc5 {
    TextTone ERROR = TextTone.ERROR;
    TextTone TERTIARY = TextTone.TERTIARY;
}
