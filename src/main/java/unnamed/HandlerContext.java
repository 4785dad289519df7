package unnamed;

/**
 * The scope a SuspendPairHandler runs in (the scrolling scope an approach animation scrolls
 * through). Members are added as callers need them.
 */
public interface HandlerContext {
    /** Scrolls by pixels; answers the pixels consumed (Compose's ScrollScope.scrollBy). (s4g) */
    float scrollBy(float pixels);
}
