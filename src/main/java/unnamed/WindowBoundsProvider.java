/*
 * Implementations get the ScaleMeasurer from the caller, so the caller chooses how the display
 * scale is read.
 */
package unnamed;

import android.content.ContextWrapper;

/** Gives the largest window bounds of the UI context behind a context, with its display scale (null when it has none). */
public interface WindowBoundsProvider {
    ScaledBounds computeWindowBounds(ContextWrapper context, ScaleMeasurer scaleMeasurer);
}
