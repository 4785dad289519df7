/*
 * Lists the edge line kinds by name; LineStyleKind.of matches them case-insensitively.
 */
package unnamed;

/** Edge line kind under the name the use-case parser uses; {@link LineStyleKind#of} maps it. */
public enum LineStyle {
    Solid,
    Dashed,
    Dotted,
    Thick,
    Invisible
}
