/*
 * Offers three static entry points, each forwarding changed and the composer to one
 * PreviewComponents preview. The composer parameter is an Object, so a caller holding an untyped
 * composer can call them directly.
 */
package unnamed;

/** The loading-placeholder previews under the names MultiActionLambda 8-10 restart them by (see {@link PreviewComponents}). */
public final class StaticComposables {
    private StaticComposables() {
    }

    /** PreviewComponents.PreviewSmallLoadingCard. */
    public static void primaryContent(int changed, Object composer) {
        // The cast throws ClassCastException when composer is not a Composer, and the same holds
        // for the other two methods.
        PreviewComponents.PreviewSmallLoadingCard(changed, (Composer) composer);
    }

    /** PreviewComponents.PreviewDotsLoading. */
    public static void secondaryContent(int changed, Object composer) {
        PreviewComponents.PreviewDotsLoading(changed, (Composer) composer);
    }

    /** PreviewComponents.PreviewAll. */
    public static void tertiaryContent(int changed, Object composer) {
        PreviewComponents.PreviewAll(changed, (Composer) composer);
    }
}
