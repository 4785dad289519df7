/*
 * The three forms a ModNode can render; only PMOD prints its argument.
 */
package unnamed;

/** Modulo forms: \\bmod, \\pmod{..}, \\mod. */
public enum ModStyle {
    BMOD,
    PMOD,
    MOD
}
