/*
 * One method, so a lambda can implement it; callers pass a progress fraction and read back the
 * eased value.
 */
package unnamed;

/** An easing curve (Compose's Easing): transform(fraction) maps 0..1 to 0..1. */
public interface vo0 {
    float transform(float fraction);
}
