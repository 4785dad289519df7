/*
 * Immutable holder for the label, node and note fonts used by state-diagram layout, with equals,
 * hashCode and toString over all three. The fonts must be non-null, since equals and hashCode call
 * methods on them directly.
 */
package unnamed;

public final class StateLayoutFonts {
   public final FontSpec labelFont;
   public final FontSpec nodeFont;
   public final FontSpec noteFont;

   public StateLayoutFonts(FontSpec labelFont, FontSpec nodeFont, FontSpec noteFont) {
      this.labelFont = labelFont;
      this.nodeFont = nodeFont;
      this.noteFont = noteFont;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof StateLayoutFonts)) {
         return false;
      } else {
         StateLayoutFonts fonts = (StateLayoutFonts) other;
         return this.labelFont.equals(fonts.labelFont) && this.nodeFont.equals(fonts.nodeFont) && this.noteFont.equals(fonts.noteFont);
      }
   }

   @Override
   public final int hashCode() {
      int labelHash = this.labelFont.hashCode();
      int nodeHash = this.nodeFont.hashCode();
      // Combines the three hashes with multiplier 31; hashes 1, 2 and 3 give (1·31 + 2)·31 + 3 =
      // 1026.
      return ((labelHash * 31 + nodeHash) * 31 + this.noteFont.hashCode());
   }

   @Override
   public final String toString() {
      return "StateLayoutFonts(labelFont=" + this.labelFont + ", nodeFont=" + this.nodeFont + ", noteFont=" + this.noteFont + ")";
   }
}
