/*
 * Re-exports the three LimitsMode constants as interface fields under this name.
 */
package unnamed;

/** How a big operator's limits are placed, as the Kotlin helpers name it; the values are LimitsMode's. */
public interface LimitMode {
    LimitsMode AUTO = LimitsMode.AUTO;
    LimitsMode LIMITS = LimitsMode.LIMITS;
    LimitsMode NOLIMITS = LimitsMode.NOLIMITS;
}
