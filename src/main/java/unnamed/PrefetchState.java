package unnamed;

/**
 * A lazy layout's prefetch state (LazyLayoutPrefetchState). The stand-in lazy list composes
 * every visible item directly, so nothing is prefetched ahead; the state only marks the layout
 * for the nodes that look it up.
 */
public final class PrefetchState {
}
