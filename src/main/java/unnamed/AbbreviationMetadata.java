/*
 * Immutable pair of an abbreviation and its full text with value equality. equals compares both
 * strings through q42.o, hashCode mixes their hashes, and toString prints both.
 */
package unnamed;

public final class AbbreviationMetadata {
   public final String abbreviation;
   public final String fullText;

   public AbbreviationMetadata(String abbreviation, String fullText) {
      this.abbreviation = abbreviation;
      this.fullText = fullText;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof AbbreviationMetadata)) {
         return false;
      } else {
         AbbreviationMetadata metadata = (AbbreviationMetadata)other;
         if (!q42.o(this.abbreviation, metadata.abbreviation)) {
            return false;
         } else {
            return q42.o(this.fullText, metadata.fullText);
         }
      }
   }

   @Override
   public final int hashCode() {
      // The hash is 31 times the abbreviation hash plus the full-text hash, so hashes 2 and 5 give
      // 62 + 5 = 67. Both strings must be non-null here, since each is dereferenced directly.
      return this.fullText.hashCode() + this.abbreviation.hashCode() * 31;
   }

   @Override
   public final String toString() {
      return MapUtils.p("AbbreviationMetadata(abbreviation=", this.abbreviation, ", fullText=", this.fullText, ")");
   }
}
