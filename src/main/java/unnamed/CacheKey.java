package unnamed;

public final class CacheKey
{
    public final Source source;
    public final Buffer buffer;
    
    public CacheKey(final Source source) {
        this.source = source;
        final int defaultSize = BufferSizes.DEFAULT_SIZE;
        this.buffer = new Buffer(4);
    }
    
    @Override
    public final boolean equals(final Object o) {
        // Every CacheKey equals every other and shares one hash, whatever source or buffer hold.
        return o instanceof CacheKey;
    }
    
    @Override
    public final int hashCode() {
        return CacheKey.class.hashCode();
    }
}
