/*
 * One factory method; the handle it returns is an untyped Object, and onFinished is a
 * ComponentCallback.
 */
package unnamed;

/**
 * Schedules an item of a lazy grid to be composed and measured ahead of being shown (Compose's
 * LazyLayoutPrefetchState.schedulePrefetch): item index, the packed constraints of its span,
 * whether it is urgent, and the callback told when it is done. Gives back the request's handle.
 */
public interface PrefetchScheduler {
    Object create(int index, long constraints, boolean urgent, ComponentCallback onFinished);
}
