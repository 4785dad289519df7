/*
 * Three button appearances (filled, light, outlined) offered as BlockAlignment values.
 */
package unnamed;

public enum ButtonStyle implements BlockAlignment {
    FILLED,
    LIGHT,
    OUTLINED;

 ButtonStyle() {
    }
}
