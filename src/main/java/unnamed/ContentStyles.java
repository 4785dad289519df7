/*
 * Holds two fixed icon contents, each a ResourceIcon built once from its drawable when the class
 * is initialised, so every use shares the same instance.
 */
package unnamed;

import com.gz91.ai.R;

/**
 * The two icon contents of ThemedContentLambda's icon buttons (variant 0: {@link #primaryContent},
 * also {@link MathUtil#primaryContent}; variant 1: {@link #secondaryContent}). Which icons the app
 * shows there is recorded nowhere: each is placeholder art, a solid 24 dp square of its own colour
 * (drawables ic_placeholder_primary / ic_placeholder_secondary), without a description.
 */
public final class ContentStyles {
    private ContentStyles() {
    }

    public static final ComposableFunction primaryContent = new ResourceIcon(R.drawable.ic_placeholder_primary);

    /**
     * Both fields are final; changing an icon means changing the drawable reference here.
     */
    public static final ComposableFunction secondaryContent = new ResourceIcon(R.drawable.ic_placeholder_secondary);
}
