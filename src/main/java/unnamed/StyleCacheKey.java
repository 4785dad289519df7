/*
 * Cache key made of a font family, an optional name and a font style, compared and hashed over all
 * three.
 */
package unnamed;

public final class StyleCacheKey extends KeyBase {
   public final FontFamily family;
   public final String name;
   public final FontStyle style;

   public StyleCacheKey(FontFamily family, String name, FontStyle style) {
      this.family = family;
      this.name = name;
      this.style = style;
   }

   /**
    * Family and style must be non-null, since equals calls family.equals and hashCode calls both
    * hashCodes directly. The style is matched by reference; the name goes through areEqual and may
    * be null.
    */
   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof StyleCacheKey) {
            StyleCacheKey key = (StyleCacheKey)other;
            FontFamily otherFamily = key.family;
            if (!this.family.equals(otherFamily)
               || !CoroutineUtils.areEqual(this.name, key.name)
               || this.style != key.style) {
               return false;
            }
         } else {
            return false;
         }
      }

      return true;
   }

   @Override
   public int hashCode() {
      int hash = this.family.hashCode() * 31;
      String keyName = this.name;
      int hash1 = (hash + (keyName != null ? keyName.hashCode() : 0)) * 31;
      return this.style.hashCode() + hash1;
   }
}
