/*
 * Immutable value for a parsed arrow: a required core string, an int index and optional prefix and
 * suffix decoration strings. Equality, hashing and the text form cover all four fields.
 */
package unnamed;

public final class ParsedArrow {
   public final String core;
   public final int index;
   public final String prefixDecoration;
   public final String suffixDecoration;

   public ParsedArrow(String core, int index, String prefixDecoration, String suffixDecoration) {
      // A null core throws NullPointerException here, so equals and hashCode can rely on it being
      // set; either decoration may be null.
      core.getClass();
      this.core = core;
      this.index = index;
      this.prefixDecoration = prefixDecoration;
      this.suffixDecoration = suffixDecoration;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ParsedArrow)) {
         return false;
      } else {
         ParsedArrow arrow = (ParsedArrow)other;
         if (!CoroutineUtils.areEqual(this.core, arrow.core)) {
            return false;
         } else if (this.index != arrow.index) {
            return false;
         } else if (!CoroutineUtils.areEqual(this.prefixDecoration, arrow.prefixDecoration)) {
            return false;
         } else {
            return CoroutineUtils.areEqual(this.suffixDecoration, arrow.suffixDecoration);
         }
      }
   }

   @Override
   public int hashCode() {
      // Each field is folded into the hash with a factor of 31, and a null decoration contributes
      // 0.
      int hash = this.core.hashCode() * 31;
      int combined = DataClassSupport.hashInt(this.index, hash, 31);
      String prefix = this.prefixDecoration;
      int withPrefix = (combined + (prefix == null ? 0 : prefix.hashCode())) * 31;
      String suffix = this.suffixDecoration;
      return withPrefix + (suffix != null ? suffix.hashCode() : 0);
   }

   @Override
   public String toString() {
      return DataClassSupport.concat(
         StringBuilders.appendAll("ParsedArrow(core=", this.core, ", index=", this.index, ", prefixDecoration="),
         this.prefixDecoration, ", suffixDecoration=", this.suffixDecoration, ")");
   }
}
