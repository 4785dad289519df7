/*
 * A single-method interface: implementations measure the given activity with the supplied scale
 * measurer and return the result as ScaledBounds.
 */
package unnamed;

import com.gz91.ai.MainActivity;

/** Gives an activity's current window bounds with its display scale. */
public interface ActivityBoundsProvider {
    ScaledBounds computeActivityBounds(MainActivity activity, ScaleMeasurer scaleMeasurer);
}
