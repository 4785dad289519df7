package unnamed;

/** A Kotlin Sequence under this name (iterator() is Sequence's). */
public interface ElementSource extends kotlin.sequences.Sequence {
}
