/*
 * Measures text through TextMeasure at a fixed density and keeps recent layouts, so a repeat call
 * with the same text, style, width and line limit returns the stored layout object instead of
 * measuring again.
 */
package unnamed;

/**
 * A text measurer remembered per font resolver, density and layout direction (Compose's
 * rememberTextMeasurer): measures with {@link TextMeasure} and keeps the last cacheSize results.
 */
public class TextMeasurerCache {
    public final FontResolver fontResolver;
    public final DisplayDensity density;
    public final DirectionMode direction;
    public final int cacheSize;
    private final java.util.LinkedHashMap<Object, TextLayoutInfo> cache;

    public TextMeasurerCache(FontResolver fontResolver, DisplayDensity density, DirectionMode direction, int cacheSize) {
        this.fontResolver = fontResolver;
        this.density = density;
        this.direction = direction;
        this.cacheSize = cacheSize;
        // The true flag orders entries by access, so the eldest is the least recently used;
        // removeEldestEntry drops it once a put pushes the size past cacheSize, and a cacheSize of
        // zero keeps nothing.
        this.cache = new java.util.LinkedHashMap<Object, TextLayoutInfo>(16, 0.75f, true) {
            @Override
            protected boolean removeEldestEntry(java.util.Map.Entry<Object, TextLayoutInfo> eldest) {
                return size() > TextMeasurerCache.this.cacheSize;
            }
        };
    }

    /** The layout of {@code text} in {@code style}, wrapped at maxWidth px (Integer.MAX_VALUE: no wrap). */
    public synchronized TextLayoutInfo measure(String text, TextStyleSpec style, int maxWidth, int maxLines) {
        // Arrays.asList lists compare element by element, so a hit needs an equal style; density
        // is fixed per instance, so only per-call values go in the key.
        java.util.List<Object> key = java.util.Arrays.asList(text, style, maxWidth, maxLines);
        TextLayoutInfo info = cache.get(key);
        if (info == null) {
            info = TextMeasure.measure(text, style, density, maxWidth, true, maxLines);
            cache.put(key, info);
        }
        return info;
    }
}
