/*
 * Selects the brace placement and display form of a CasesNode.
 */
package unnamed;

/** Cases environments: cases (NORMAL, brace on the left), rcases (RIGHT), dcases (DISPLAY). */
public enum CasesStyle {
    NORMAL,
    RIGHT,
    DISPLAY
}
