/*
 * Names the secondary text tone, the only constant it defines, for use in tone lookups.
 */
package unnamed;

/** A text tone under this name; the values are {@link TextTone}s. */
public interface ContentColorRole {
    TextTone SECONDARY = TextTone.SECONDARY;
}
