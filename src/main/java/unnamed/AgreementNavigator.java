/*
 * A stateless singleton. Each method pushes one ErrorEvent onto EventBus, carrying a page address
 * and a LinkListenerLambda constant; whoever handles that event opens the page.
 */
package unnamed;

/** Opens the legal pages from the login page's agreement row: the user agreement and the privacy policy (web page routes on the navigation stack). */
public final class AgreementNavigator {
    public static final AgreementNavigator INSTANCE = new AgreementNavigator();
    public static final String USER_AGREEMENT_URL = "https://www.app.example/index/index/userxy";
    public static final String PRIVACY_POLICY_URL = "https://www.app.example/index/index/userys";

    private AgreementNavigator() {
    }

    public void toUserAgreement() {
        EventBus.push(new ErrorEvent(USER_AGREEMENT_URL, LinkListenerLambda.USER_AGREEMENT));
    }

    public void toPrivacyPolicy() {
        EventBus.push(new ErrorEvent(PRIVACY_POLICY_URL, LinkListenerLambda.PRIVACY_POLICY));
    }
}
