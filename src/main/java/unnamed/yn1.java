/*
 * Extends m82 with b returning an m82 array, and a defaulting to o01.q.
 */
package unnamed;

public interface yn1 extends m82 {

    default m82[] a() {
        return o01.q;
    }

    m82[] b();
}
