/*
 * An abstract int sequence that pairs a public hasMore flag with nextInt; subclasses keep the flag
 * in step with the values they hand out.
 */
package unnamed;

/**
 * Kotlin's IntProgressionIterator under the name LayoutRenderer casts it to: hasMore (= hasNext)
 * and nextInt. {@link IntSpanIterator} extends it.
 */
public abstract class ArrayGapBuffer {
    public boolean hasMore;

    public abstract int nextInt();
}
