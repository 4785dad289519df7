/*
 * Holds singletons shared by seekable transitions. The observer in b is built only when first
 * read, and once at most.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The observer shared by seekable transitions: a re-checks a transition's total duration when a
 * state its computation read changes (MappingFunction kind 18); b the state observer (made on
 * first use).
 */
public final class fi5 {
    private fi5() {
    }

    public static final MappingFunction a = new MappingFunction(18);
    public static final Lazy b = LazyKt.lazy(bw4::new);
}
