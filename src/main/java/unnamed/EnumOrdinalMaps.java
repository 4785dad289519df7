/*
 * Fills two ordinal-indexed int arrays when the class loads. The ne4 array is published in the
 * static field, and the zo array is filled in a local variable.
 */
package unnamed;

// Ordinal lookup tables for switches over the ne4 and zo enums.
public abstract class EnumOrdinalMaps {
   public static final int[] $SwitchMap$unnamed$ne4;

   static {
      int[] ne4Map = new int[ne4.values().length];
      try {
         // Only ordinal 1 of ne4 gets label 1, and every other slot stays 0.
         ne4Map[1] = 1;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$unnamed$ne4 = ne4Map;
      int[] zoMap = new int[zo.values().length];
      try {
         // Ordinals 0 to 3 of zo get labels 1 to 4 in turn.
         zoMap[0] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         zoMap[1] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         zoMap[2] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         zoMap[3] = 4;
      } catch (NoSuchFieldError e) {}
   }
}
