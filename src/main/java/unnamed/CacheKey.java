package unnamed;

import java.util.Objects;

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
        // Two CacheKeys are equal when they hold equal sources; the buffer is not compared.
        return o instanceof CacheKey && Objects.equals(this.source, ((CacheKey) o).source);
    }
    
    @Override
    public final int hashCode() {
        return Objects.hashCode(this.source);
    }
}
