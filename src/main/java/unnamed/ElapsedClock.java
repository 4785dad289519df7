/*
 * elapsedNanos subtracts the startNanos captured at class initialization from the current
 * System.nanoTime().
 */
package unnamed;

/**
 * 以类加载时刻为起点的单调计时
 */
public abstract class ElapsedClock {
    public static final long startNanos = System.nanoTime();

    public static long elapsedNanos() {
        return System.nanoTime() - startNanos;
    }
}
