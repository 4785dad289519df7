/*
 * The styles a FractionNode stores and compares in its equality.
 */
package unnamed;

/** Fraction styles: \\frac (NORMAL), \\dfrac (DISPLAY), \\tfrac (TEXT), \\cfrac (CONTINUED). */
public enum FractionStyle {
    NORMAL,
    DISPLAY,
    TEXT,
    CONTINUED
}
