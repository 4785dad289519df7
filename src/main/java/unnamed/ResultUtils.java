/*
 * Static helpers: success returns its value unchanged as a kotlin Result, and renderHost draws the
 * about page for a host.
 */
package unnamed;

/**
 * Making kotlin Result values: a success is the value itself.
 */
public final class ResultUtils {

    private ResultUtils() {
    }

    /** Result.success(value). */
    public static Object success(Object value) {
        return value;
    }

    /** The page of host, the about page (RestScreens.about; VerificationCodeAction mode 0 restarts it). (app) */
    public static void renderHost(ActivityHost host, ComposerScope composer, int changed) {
        // changed is not read here. host must be an AboutViewModel and composer a Composer, or the
        // casts throw ClassCastException.
        RestScreens.about((AboutViewModel) host, (Composer) composer);
    }
}
