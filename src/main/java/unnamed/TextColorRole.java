/*
 * Interface constants that alias three TextTone values, so both names refer to the same objects.
 */
package unnamed;

/** A text tone under this name; the values are {@link TextTone}s. */
public interface TextColorRole {
    TextTone ERROR = TextTone.ERROR;
    TextTone SECONDARY = TextTone.SECONDARY;
    TextTone TERTIARY = TextTone.TERTIARY;
}
