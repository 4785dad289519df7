/*
 * Gives scroll steps the two things they need from a container: the scroll state to move and the
 * viewport's requester.
 */
package unnamed;

/**
 * A scrolling container as its scroll steps see it: its scroll position and the viewport whose
 * bring-into-view requester shows a rectangle of the content.
 */
public interface ScrollOwner {
    ScrollStateImpl getScrollState();

    Viewport getViewport();

    /** The visible part of the container. */
    interface Viewport {
        ListenerHost getRequester();
    }
}
