package unnamed;

/**
 * What LayoutRenderer kind 2 holds: an image loader's queue of requests. Only passed through; no
 * caller reads it yet.
 */
public class RequestQueue {
}
