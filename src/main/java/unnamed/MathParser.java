/*
 * Reads math arguments, each returned as a MathNode for the caller to embed.
 */
package unnamed;

/** The math parser as the Kotlin helpers use it: parseGroup reads a {...} group, parseAtom one argument (never null). */
public interface MathParser {
    MathNode parseGroup();

    MathNode parseAtom();
}
