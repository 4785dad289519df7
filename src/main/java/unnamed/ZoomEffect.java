package unnamed;

/**
 * What happens when a gesture zooms past a zoom limit (the zoom library's OverzoomEffect):
 * RUBBER_BANDING lets it go past and springs back, NO_LIMITS keeps it there, DISABLED stops at
 * the limit.
 */
public enum ZoomEffect {
    RUBBER_BANDING,
    NO_LIMITS,
    DISABLED
}
