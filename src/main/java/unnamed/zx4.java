/*
 * Whatever arguments are passed, the spring built always has damping ratio 1, stiffness 1500 and a
 * null visibility threshold.
 */
package unnamed;

/**
 * Compose's spring() with every parameter left at its default (defaults mask 7: damping ratio 1,
 * stiffness 1500, no visibility threshold), as its short-named constructor is called.
 */
public class zx4 extends SpringSpec2 {
    public zx4(int defaults, Object marker) {
        super(1f, 1500f, null);
    }
}
