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

    /** The phone-verification page of host (VerificationCodeAction mode 0). (app) */
    public static void renderHost(ActivityHost host, ComposerScope composer, int changed) {
        PhoneVerificationScreen.content(host, (Composer) composer);
    }
}
