/*
 * Two reading directions, left-to-right first, so LTR has ordinal 0.
 */
package unnamed;

/** Text directions of math content. */
public enum TextDirection {
    LTR,
    RTL
}
