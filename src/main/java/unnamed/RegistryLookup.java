/*
 * Chooses a LanguageSpec for a code snippet. A name found in the registry wins; otherwise every
 * language is scored by how many of the snippet's words are its keywords, and the highest score is
 * returned. Equality compares the wrapped registry by identity.
 */
package unnamed;

/** Picks the language of a piece of code from a registry. */
public class RegistryLookup {
    public final LanguageRegistry registry;

    public RegistryLookup(LanguageRegistry registry) {
        this.registry = registry;
    }

    /** The language named {@code language}, else the one whose keywords appear most in code, or null when empty. */
    public LanguageSpec lookup(String language, String code) {
        LanguageSpec named = registry.find(language);
        if (named != null) {
            return named;
        }
        LanguageSpec best = null;
        int bestScore = -1;
        // Splits on runs of non-word characters, so "if (x) return" gives if, x and return, each
        // counted every time it occurs.
        String[] words = code.split("[^A-Za-z0-9_]+");
        for (Object candidate : registry.languages) {
            LanguageSpec spec = (LanguageSpec) candidate;
            int score = 0;
            for (String word : words) {
                if (spec.keywords.contains(spec.ignoreCase ? word.toLowerCase(java.util.Locale.ROOT) : word)) {
                    score++;
                }
            }
            // Strict greater-than keeps the earliest language on a tie. Because bestScore starts
            // at -1, the first language is chosen even when nothing matches.
            if (score > bestScore) {
                bestScore = score;
                best = spec;
            }
        }
        return best;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof RegistryLookup && ((RegistryLookup) other).registry == registry;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(registry);
    }
}
