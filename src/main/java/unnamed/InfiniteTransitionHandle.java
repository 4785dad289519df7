/*
 * Records System.nanoTime at construction; playTimeMillis measures the time elapsed since then.
 */
package unnamed;

/**
 * An infinite transition (Compose's InfiniteTransition): its start time. Its animations read the
 * clock when their value is read (the toolkit stand-in paints no frames, so nothing ticks by itself).
 */
public class InfiniteTransitionHandle {
    public final String label;
    public final long startNanos = System.nanoTime();

    public InfiniteTransitionHandle(String label) {
        this.label = label;
    }

    public long playTimeMillis() {
        // Nanoseconds are truncated to whole milliseconds: 2,999,999 ns elapsed gives 2 ms.
        return (System.nanoTime() - startNanos) / 1_000_000L;
    }
}
