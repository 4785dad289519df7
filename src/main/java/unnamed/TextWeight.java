/*
 * EMPHASIS is the same object as FontWeight.SEMI_BOLD.
 */
package unnamed;

/** A font weight under this name; the objects are {@link FontWeight}s. EMPHASIS is the weight of emphasised titles. */
public interface TextWeight {
    FontWeight EMPHASIS = FontWeight.SEMI_BOLD;
}
