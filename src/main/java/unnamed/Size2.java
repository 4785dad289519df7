package unnamed;

/**
 * Ordinals follow declaration order (MEDIUM=0, SMALL=1, MINI=2), so reordering changes ordinal()
 * and compareTo.
 */
public enum Size2 {
    MEDIUM,
    SMALL,
    MINI
}
