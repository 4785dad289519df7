package unnamed;

/** A column's (or row's) arrangement under the name RankUtil uses; every ArrangementSpec is one. */
public interface ItemArrangement {
}
