/*
 * Exposes DEFAULT_CONCURRENCY and, on class load, passes 16 with bounds 1 to Integer.MAX_VALUE to
 * BoundsFactory.validateRange.
 */
package unnamed;

public abstract class FlowDefaults {
    
    
    public static final int DEFAULT_CONCURRENCY;

    static
    {
        DEFAULT_CONCURRENCY = 0;
        BoundsFactory.validateRange(16L, 1L, 2147483647L, "kotlinx.coroutines.flow.defaultConcurrency");
    }
}
