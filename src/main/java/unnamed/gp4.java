/*
 * Single-method interface that maps a size, a layout direction and a density to a b52.
 */
package unnamed;

/** Short name for a shape: {@code a(size, layoutDirection, density)} gives its outline. */
public interface gp4 {
    b52 a(long size, uf2 layoutDirection, Object density);
}
