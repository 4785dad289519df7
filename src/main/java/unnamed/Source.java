package unnamed;

/** Another name for {@link ByteSource} (Okio's Source): what a {@link CacheKey} reads from. */
public interface Source extends ByteSource {
}
