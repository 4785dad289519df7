/*
 * Immutable value pairing a path with x and y offsets, with equality, hashing and a text form over
 * all three.
 */
package unnamed;

public final class DrawInfo {
   public final PathWrapper path;
   public final float xOff;
   public final float yOff;

   /**
    * The parameters come as (xOff, yOff, path), a different order from the fields.
    */
   public DrawInfo(float xOff, float yOff, PathWrapper path) {
      this.path = path;
      this.xOff = xOff;
      this.yOff = yOff;
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof DrawInfo) {
            DrawInfo info = (DrawInfo)other;
            // The path is compared by reference. Float.compare treats NaN as equal to NaN and 0.0
            // as different from -0.0.
            if (this.path != info.path) {
               return false;
            }

            if (Float.compare(this.xOff, info.xOff) != 0 || Float.compare(this.yOff, info.yOff) != 0) {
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
      int hash = this.path.hashCode() * 31;
      int combined = DataClassHelpers.hashFloat(this.xOff, hash, 31);
      return Float.hashCode(this.yOff) + combined;
   }

   @Override
   public String toString() {
      return "DrawInfo(path=" + this.path + ", xOff=" + this.xOff + ", yOff=" + this.yOff + ")";
   }
}
