/*
 * An immutable holder whose title is stored as given, null included.
 */
package unnamed;

/** The fixed part of a list screen that ScreenContent.render shows (BodyLambda id 0): its title. */
public final class ScreenConfig {
    public final String title;

    public ScreenConfig(String title) {
        this.title = title;
    }
}
