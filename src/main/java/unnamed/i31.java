/*
 * Bridges draw to v0 by casting the DrawScope, which must therefore be a zg2.
 */
package unnamed;

/** Short name for a draw modifier node: {@code v0(scope)} draws. See {@link DrawModifier}. */
public interface i31 extends DrawModifier {
    void v0(zg2 scope);

    @Override
    default void draw(DrawScope scope) {
        v0((zg2) scope);
    }
}
