/*
 * Mutable holder pairing shape bounds with a timestamp and visibility flag.
 */
package unnamed;

public final class ElementState extends CoroutineUtils {
   public ShapeBounds shape;
   public long timestamp;
   public boolean visible;
}
