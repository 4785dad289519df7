/*
 * Single-method callback that turns one double into another.
 */
package unnamed;

public interface DoubleMapper {
   double map(double value);
}
