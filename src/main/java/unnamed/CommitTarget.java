/*
 * Implementations hand back a payload for whatever part they did not accept, so the caller can
 * pass that remainder on.
 */
package unnamed;

/**
 * A view that receives content (androidx ViewCompat.performReceiveContent's view with its
 * OnReceiveContentListener): returns what it did not take, null when it took everything.
 */
public interface CommitTarget {
    ClipBuilder.Payload performReceiveContent(ClipBuilder.Payload payload);
}
