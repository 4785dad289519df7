/*
 * Turns a family, weight, style and synthesis mask into a Typeface wrapped in a state. Each
 * combination is built once, and every later request with equal arguments gets the same state
 * object back. resolve is synchronized, so concurrent callers share one cache entry instead of
 * racing to build two.
 */
package unnamed;

import android.graphics.Typeface;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The composition's font resolver (Compose's FontFamilyResolverImpl): a family, weight, style and
 * synthesis resolve to an Android typeface, held in a state (resolution here is immediate, so the
 * state never changes afterwards). Results are cached per request.
 */
public class FontResolverImpl implements DefaultFontResolver {
    private final Map<List<Object>, SnapshotMutableState> cache = new HashMap<>();

    public FontResolverImpl() {
    }

    /**
     * The typeface state for family (null = default), weight (a FontWeight), style (0 normal, 1
     * italic) and synthesis (bit 1 weight, bit 2 style).
     */
    public synchronized ValueHolder resolve(Object family, Object weight, int style, int synthesis) {
        // Arrays.asList compares element by element, so equal argument tuples find the same entry.
        List<Object> key = java.util.Arrays.asList(family, weight, style, synthesis);
        SnapshotMutableState state = cache.get(key);
        if (state == null) {
            state = StateFactory.mutableStateOf(typeface(family, weight, style, synthesis));
            cache.put(key, state);
        }
        return state;
    }

    private static Typeface typeface(Object family, Object weight, int style, int synthesis) {
        // A family that is not a FontFamily, null included, falls back to Typeface.DEFAULT; a
        // weight that is not a FontWeight counts as 400.
        Typeface base = family instanceof FontFamily ? ((FontFamily) family).typeface() : Typeface.DEFAULT;
        int w = weight instanceof FontWeight ? ((FontWeight) weight).weight : 400;
        boolean italic = style == 1;
        // A weight of 600 or more asks for bold.
        boolean bold = w >= 600;
        // A face the family lacks is synthesized only when synthesis allows it.
        if ((synthesis & 1) == 0) {
            // Example: weight 700, style 1 and synthesis 0 on a base that is neither bold nor
            // italic gives style 0; with synthesis 3 the same request gives BOLD with ITALIC.
            bold = bold && base.isBold();
        }
        if ((synthesis & 2) == 0) {
            italic = italic && base.isItalic();
        }
        int androidStyle = (bold ? Typeface.BOLD : 0) | (italic ? Typeface.ITALIC : 0);
        return Typeface.create(base, androidStyle);
    }
}
