package unnamed;

/**
 * Multi-role (md). First role: a mutable (text, TextSpan range) pair; both fields start as null.
 * Second role: a piece of styled text placed on a laid-out inline line (TextLayoutKt): the text
 * ({@code annotated}, its plain text also in {@code text}), its width and height in px and its
 * baseline from the segment's top.
 */
public final class TextSegment implements LineItem {
   public TextSpan range;
   public String text;
   public Layout2 annotated;
   public float width;
   public float height;
   public float baseline;

   public TextSegment() {
   }

   public TextSegment(Layout2 annotated, float width, float height, float baseline) {
      this.annotated = annotated;
      this.text = annotated == null ? null : annotated.text;
      this.width = width;
      this.height = height;
      this.baseline = baseline;
   }

   @Override
   public float getWidth() {
      return width;
   }

   @Override
   public float getHeight() {
      return height;
   }

   @Override
   public String toString() {
      return annotated != null ? "TextSegment(text=" + text + ", width=" + width + ", height=" + height + ", baseline=" + baseline + ")"
            : "TextSegment(text=" + text + ", range=" + range + ")";
   }
}
