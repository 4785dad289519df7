package unnamed;

/** What gives a lazy list its sticky headers (Compose's sticky-header provider); non-null turns sticky headers on. */
public interface StickyHeaderSource {
}
