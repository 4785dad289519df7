/*
 * Exposes the Scale constants under the AxisType name for the chart drawing code.
 */
package unnamed;

/** A chart axis scale under the name the chart drawing reads; the constants are {@link Scale}'s. */
public interface AxisType {
    Scale Category = Scale.Category;
    Scale Linear = Scale.Linear;
}
