/*
 * Two constants, Start and End, with no fields or behaviour of their own.
 */
package unnamed;

/** Which side of a transformed span an original offset maps to (Compose's SelectionAffinity in output transformations). */
public enum Affinity {
    Start, End
}
