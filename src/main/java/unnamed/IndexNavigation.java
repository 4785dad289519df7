/*
 * Contract only: each method takes an index into the same sequence and returns another index of
 * it, or -1.
 */
package unnamed;

/**
 * Index navigation over a sequence of items where -1 means "none": the previous and next index,
 * and the two-step lookups built on them (RankUtil implements it).
 */
public interface IndexNavigation {
    int parentIndex(int index);

    int grandParentIndex(int index);

    int nextIndex(int index);

    int previousIndex(int index);
}
