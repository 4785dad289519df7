/*
 * defaultExtras only forwards to e, so implementers supply e alone.
 */
package unnamed;

/** br1 under the name Kotlin files use: defaultExtras() is e(). */
public interface HasDefaultExtras extends br1 {
    default on0 defaultExtras() {
        return e();
    }
}
