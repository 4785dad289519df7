package unnamed;

/** A Kotlin Sequence under this name (iterator() is Sequence's). */
public interface IterableSource extends kotlin.sequences.Sequence {
}
