/*
 * Wraps a non-null painter as a FlightMarker case, with equality and hashing delegated to that
 * painter.
 */
package unnamed;

public final class LoadedPainter implements FlightMarker {
   public final Painter painter;

   public LoadedPainter(Painter painter) {
      // A null painter throws NullPointerException here, so hashCode can call the painter
      // directly.
      painter.getClass();
      this.painter = painter;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof LoadedPainter)) {
         return false;
      } else {
         LoadedPainter loaded = (LoadedPainter)other;
         return CoroutineUtils.areEqual(this.painter, loaded.painter);
      }
   }

   @Override
   public int hashCode() {
      return this.painter.hashCode();
   }

   @Override
   public String toString() {
      return "Loaded(painter=" + this.painter + ")";
   }
}
