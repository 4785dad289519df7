/*
 * Value key pairing a theme with a resource id, compared and hashed over both; its text form is
 * "Key(theme=..., id=N)".
 */
package unnamed;

import android.content.res.Resources;

public final class ThemeResourceKey {
   public final Resources.Theme theme;
   public final int resourceId;

   public ThemeResourceKey(Resources.Theme theme, int resourceId) {
      this.theme = theme;
      this.resourceId = resourceId;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ThemeResourceKey)) {
         return false;
      } else {
         ThemeResourceKey key = (ThemeResourceKey)other;
         if (!CoroutineUtils.areEqual(this.theme, key.theme)) {
            return false;
         } else {
            return this.resourceId == key.resourceId;
         }
      }
   }

   @Override
   public int hashCode() {
      // hashCode calls theme.hashCode directly, so the theme must be non-null once the key is
      // hashed, although equals accepts null through areEqual.
      int hash = this.theme.hashCode() * 31;
      return Integer.hashCode(this.resourceId) + hash;
   }

   @Override
   public String toString() {
      return DataClassHelpers.appendIntAndChar(new StringBuilder("Key(theme=").append(this.theme).append(", id="), this.resourceId, ')');
   }
}
