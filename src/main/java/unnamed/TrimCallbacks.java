/*
 * Clears the holder's shared recycler under memory pressure, so the pool is released and rebuilt
 * lazily.
 */
package unnamed;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

/**
 * The memory callbacks of a graphics context: when the app goes to the background (or memory runs
 * low) the context drops its pool of reusable layer objects; a new pool is made when next asked.
 */
public final class TrimCallbacks implements ComponentCallbacks2 {
    public final RecomposerHolder holder;

    public TrimCallbacks(RecomposerHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onTrimMemory(int level) {
        // TRIM_MEMORY_BACKGROUND is 40, so only BACKGROUND, MODERATE (60) and COMPLETE (80) drop
        // the pool; UI_HIDDEN (20) and the RUNNING_* levels keep it.
        if (level >= ComponentCallbacks2.TRIM_MEMORY_BACKGROUND) {
            holder.defaultRecycler = null;
        }
    }

    @Override
    public void onLowMemory() {
        // Drops the pool with no level check.
        holder.defaultRecycler = null;
    }

    /**
     * Configuration changes leave the pool alone.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }
}
