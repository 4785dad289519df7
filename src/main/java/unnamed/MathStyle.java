/*
 * Four TeX math styles, from display down to scriptscript; MathStyleNode records one of them.
 */
package unnamed;

/** Math styles (\\displaystyle ... \\scriptscriptstyle). */
public enum MathStyle {
    DISPLAY,
    TEXT,
    SCRIPT,
    SCRIPT_SCRIPT
}
