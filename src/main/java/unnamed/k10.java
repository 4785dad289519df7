/*
 * Holds parsed Cache-Control directives as immutable fields and turns them back into either an
 * OkHttp CacheControl or a header string. Numeric directives use -1 for absent, and each
 * conversion tests for that before emitting one. toString prefers the header text the object was
 * parsed from and rebuilds a directive list only when none was kept.
 */
package unnamed;

/**
 * A parsed Cache-Control (OkHttp's CacheControl, AppUtils.parseCacheControl): the directives (-1
 * for a number that was not given) and the header value it came from (null when it was combined
 * from several headers or Pragma).
 */
public class k10 {
    public final boolean noCache;
    public final boolean noStore;
    public final int maxAgeSeconds;
    public final int sMaxAgeSeconds;
    public final boolean isPrivate;
    public final boolean isPublic;
    public final boolean mustRevalidate;
    public final int maxStaleSeconds;
    public final int minFreshSeconds;
    public final boolean onlyIfCached;
    public final boolean noTransform;
    public final boolean immutable;
    public final String headerValue;

    public k10(boolean noCache, boolean noStore, int maxAgeSeconds, int sMaxAgeSeconds, boolean isPrivate, boolean isPublic, boolean mustRevalidate,
            int maxStaleSeconds, int minFreshSeconds, boolean onlyIfCached, boolean noTransform, boolean immutable, String headerValue) {
        this.noCache = noCache;
        this.noStore = noStore;
        this.maxAgeSeconds = maxAgeSeconds;
        this.sMaxAgeSeconds = sMaxAgeSeconds;
        this.isPrivate = isPrivate;
        this.isPublic = isPublic;
        this.mustRevalidate = mustRevalidate;
        this.maxStaleSeconds = maxStaleSeconds;
        this.minFreshSeconds = minFreshSeconds;
        this.onlyIfCached = onlyIfCached;
        this.noTransform = noTransform;
        this.immutable = immutable;
        this.headerValue = headerValue;
    }

    /** The same directives as an OkHttp CacheControl. */
    public okhttp3.CacheControl toOkHttp() {
        okhttp3.CacheControl.Builder builder = new okhttp3.CacheControl.Builder();
        if (noCache) {
            builder.noCache();
        }
        if (noStore) {
            builder.noStore();
        }
        // This test is >= 0 rather than != -1, so any negative value counts as absent here.
        if (maxAgeSeconds >= 0) {
            builder.maxAge(maxAgeSeconds, java.util.concurrent.TimeUnit.SECONDS);
        }
        if (maxStaleSeconds >= 0) {
            builder.maxStale(maxStaleSeconds, java.util.concurrent.TimeUnit.SECONDS);
        }
        if (minFreshSeconds >= 0) {
            builder.minFresh(minFreshSeconds, java.util.concurrent.TimeUnit.SECONDS);
        }
        if (onlyIfCached) {
            builder.onlyIfCached();
        }
        if (noTransform) {
            builder.noTransform();
        }
        if (immutable) {
            builder.immutable();
        }
        return builder.build();
    }

    @Override
    public String toString() {
        // The stored header text wins, so the output keeps the original spelling and order of the
        // header.
        if (headerValue != null) {
            return headerValue;
        }
        // Each present directive is appended with a trailing comma and space, in a fixed order
        // that does not depend on the source.
        StringBuilder sb = new StringBuilder();
        if (noCache) sb.append("no-cache, ");
        if (noStore) sb.append("no-store, ");
        // Here only exactly -1 means absent, unlike the >= 0 tests in toOkHttp.
        if (maxAgeSeconds != -1) sb.append("max-age=").append(maxAgeSeconds).append(", ");
        if (sMaxAgeSeconds != -1) sb.append("s-maxage=").append(sMaxAgeSeconds).append(", ");
        if (isPrivate) sb.append("private, ");
        if (isPublic) sb.append("public, ");
        if (mustRevalidate) sb.append("must-revalidate, ");
        if (maxStaleSeconds != -1) sb.append("max-stale=").append(maxStaleSeconds).append(", ");
        if (minFreshSeconds != -1) sb.append("min-fresh=").append(minFreshSeconds).append(", ");
        if (onlyIfCached) sb.append("only-if-cached, ");
        if (noTransform) sb.append("no-transform, ");
        if (immutable) sb.append("immutable, ");
        // With no directive at all, an empty string is returned instead of trimming past the start
        // of the buffer.
        if (sb.length() == 0) {
            return "";
        }
        // Drops the final ", " separator: noCache plus max-age 60 builds "no-cache, max-age=60, "
        // and returns "no-cache, max-age=60".
        sb.setLength(sb.length() - 2);
        return sb.toString();
    }
}
