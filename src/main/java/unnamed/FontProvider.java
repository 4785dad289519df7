/*
 * One method maps a text size in pixels to a font object.
 */
package unnamed;

/** Gives the font of a size level (for a text size in px). */
public interface FontProvider {
    Object fontFor(float sizePx);
}
