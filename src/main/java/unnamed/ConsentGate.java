/*
 * Decides at start-up between asking for consent and acting on consent that is already stored.
 */
package unnamed;

/**
 * The start-up consent check (what the privacy view model's check does): without stored consent
 * the privacy prompt is shown; with it, the SDKs start and consent is announced.
 */
public final class ConsentGate {
    private ConsentGate() {
    }

    public static void check(PrivacyManager privacyManager) {
        // The stored value must be a non-null Boolean, because it is cast and unboxed here.
        if (!(Boolean) privacyManager.privacyAgreedStored.getValue()) {
            privacyManager.privacyAgreed.update(null, Boolean.TRUE);
        } else {
            // The SDKs are started first, so the announcement is emitted only after initializeSdks
            // returns.
            privacyManager.initializeSdks(true);
            EventDispatcher announcer = ConsentEvents.sharedState;
            announcer.dispatch(ConsentChannel.INSTANCE, new EventEnvelope(ConsentGranted.INSTANCE));
        }
    }
}
