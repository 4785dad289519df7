/*
 * Value object for an inline directive: a tag name, an argument map and alternate text, with
 * equality, hashing and a printable form over all three.
 */
package unnamed;

import java.util.Map;

public final class DirectiveInlineSnapshot {
   public final String tagName;
   public final Map args;
   public final String alternateText;

   /**
    * Arguments arrive as tag, text, map, which differs from the field order.
    */
   public DirectiveInlineSnapshot(String tagName, String alternateText, Map args) {
      this.tagName = tagName;
      this.args = args;
      this.alternateText = alternateText;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof DirectiveInlineSnapshot) {
            DirectiveInlineSnapshot snapshot = (DirectiveInlineSnapshot)other;
            // Tag and args go through q42.o, but alternateText is compared with equals directly,
            // so it must be non-null on this side.
            if (q42.o(this.tagName, snapshot.tagName) && q42.o(this.args, snapshot.args) && this.alternateText.equals(snapshot.alternateText)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      // MapUtils.f is seeded with 31 times the tag hash, and the alternate-text hash is added to
      // its result.
      return this.alternateText.hashCode() + MapUtils.f(this.args, this.tagName.hashCode() * 31, 31);
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("DirectiveInlineSnapshot(tagName=");
      builder.append(this.tagName);
      builder.append(", args=");
      builder.append(this.args);
      builder.append(", alternateText=");
      return FormatTemplates.q(builder, this.alternateText, ")");
   }
}
