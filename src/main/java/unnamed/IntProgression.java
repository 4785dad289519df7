package unnamed;

/**
 * Kotlin's IntProgression under the name LayoutRenderer gives it; {@link IntSpan} implements it
 * and its iterator is an {@link ArrayGapBuffer} (IntSpanIterator). Kotlin files in this package
 * must import kotlin.ranges.IntProgression explicitly to mean Kotlin's.
 */
public interface IntProgression extends Iterable<Integer> {
}
