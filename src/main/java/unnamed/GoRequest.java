package unnamed;

/**
 * A paged query: fetch returns page {@code page} (of {@code pageSize} entries) of what matches
 * {@code query}. Blocking or not as its implementation is; PageLoader.kt emits what it returns
 * and lets a throw end the flow. (kt1)
 */
public interface GoRequest {
    Object fetch(String query, int page, int pageSize);
}
