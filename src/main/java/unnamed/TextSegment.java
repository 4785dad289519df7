package unnamed;

/**
 * Mutable pair of a text and its range. Both fields start as null.
 */
public final class TextSegment {
   public TextSpan range;
   public String text;
}
