/*
 * Holds four nullable, mutable drawing objects (a bitmap, a canvas, a draw scope and a border
 * path), all starting as null. Equality, hashing and the text form are taken over those four
 * fields.
 */
package unnamed;

public final class BorderCache {
   public ImageBitmap imageBitmap = null;
   public CanvasHandle canvas = null;
   public CanvasDrawScope canvasDrawScope = null;
   public PathWrapper borderPath = null;

   /**
    * Two caches are equal when each pair of fields is equal by areEqual, which also covers both
    * being null.
    */
   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof BorderCache) {
            BorderCache cache = (BorderCache)other;
            if (!CoroutineUtils.areEqual(this.imageBitmap, cache.imageBitmap)
               || !CoroutineUtils.areEqual(this.canvas, cache.canvas)
               || !CoroutineUtils.areEqual(this.canvasDrawScope, cache.canvasDrawScope)
               || !CoroutineUtils.areEqual(this.borderPath, cache.borderPath)) {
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
      // Combines the fields as ((bitmap*31 + canvas)*31 + scope)*31 + path, with null counting as
      // 0. Because the fields are mutable, the hash changes when any of them is reassigned.
      ImageBitmap bitmap = this.imageBitmap;
      int hash = (bitmap == null ? 0 : bitmap.hashCode()) * 31;
      CanvasHandle canvasHandle = this.canvas;
      int hash1 = (hash + (canvasHandle == null ? 0 : canvasHandle.hashCode())) * 31;
      CanvasDrawScope drawScope = this.canvasDrawScope;
      int hash2 = (hash1 + (drawScope == null ? 0 : drawScope.hashCode())) * 31;
      PathWrapper path = this.borderPath;
      return hash2 + (path != null ? path.hashCode() : 0);
   }

   @Override
   public String toString() {
      return "BorderCache(imageBitmap=" + this.imageBitmap + ", canvas=" + this.canvas + ", canvasDrawScope=" + this.canvasDrawScope + ", borderPath=" + this.borderPath + ")";
   }
}
