package unnamed;

public final class LazyHolder {
    /**
     * Each LazyHolder builds its own delegate when it is constructed.
     */
    public final i72 lazyDelegate = b12.b(new MappingFunction(22));
}
