/*
 * Plain three-value enum; its constants are what LimitMode's fields point to.
 */
package unnamed;

/** Placement of a big operator's limits: AUTO (by style), LIMITS (over/under), NOLIMITS (as scripts). */
public enum LimitsMode implements LimitMode {
    AUTO,
    LIMITS,
    NOLIMITS
}
