/*
 * The single method a is all that implementers supply.
 */
package unnamed;

/** Short name for a horizontal alignment: {@code a(size, space, direction)} gives the x of a child. */
public interface n7 {
    int a(int size, int space, uf2 layoutDirection);
}
