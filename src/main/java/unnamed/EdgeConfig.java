/*
 * Wraps platform WindowInsets behind per-type lookups that tolerate a missing insets object. When
 * the insets are null, each lookup returns RectSource.NONE or an empty list instead of calling the
 * platform.
 */
package unnamed;

import android.graphics.Rect;
import android.view.WindowInsets;

import java.util.Collections;
import java.util.List;

/**
 * A window's insets (androidx WindowInsetsCompat) over the platform's WindowInsets (null: no
 * insets). rectProvider answers per type: the insets, and the bounding rects with and without
 * regard to visibility.
 */
public final class EdgeConfig {
    /** The per-type lookups (WindowInsetsCompat.Impl). */
    public static final class Provider {
        public final WindowInsets platform;

        Provider(WindowInsets platform) {
            this.platform = platform;
        }

        public RectSource drawable(int type) {
            // type is passed straight to the platform as its inset type mask.
            return platform == null ? RectSource.NONE : new RectSource(platform.getInsets(type));
        }

        public List<Rect> gestureRects(int type) {
            // Bounding rects that depend on current visibility; the lookup below asks the platform
            // to ignore visibility.
            return platform == null ? Collections.emptyList() : platform.getBoundingRects(type);
        }

        public List<Rect> touchRects(int type) {
            return platform == null ? Collections.emptyList() : platform.getBoundingRectsIgnoringVisibility(type);
        }
    }

    public final Provider rectProvider;

    public EdgeConfig(WindowInsets platform) {
        this.rectProvider = new Provider(platform);
    }

    /** A copy of other (no insets when other is null). */
    public EdgeConfig(EdgeConfig other) {
        // The copy wraps the same platform WindowInsets reference rather than duplicating it, and
        // a null other gives the no-insets state.
        this.rectProvider = new Provider(other == null ? null : other.rectProvider.platform);
    }
}
