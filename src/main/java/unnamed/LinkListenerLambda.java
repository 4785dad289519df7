/*
 * Turns a click on an agreement link into an event carrying the link's address and a page title
 * chosen by kind.
 */
package unnamed;

/**
 * The listeners of the agreement links in login texts: a click opens the link's page in the app's
 * web page (kind 0: the user agreement, 1: the privacy policy), pushed on the navigation stack.
 */
public final class LinkListenerLambda implements LinkListener {
    public static final String USER_AGREEMENT = "用户协议";
    public static final String PRIVACY_POLICY = "隐私政策";

    public final int kind;

    public LinkListenerLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(Object link) {
        // A UrlLink gives its url field; anything else becomes text, so a null link yields the
        // string "null".
        String url = link instanceof UrlLink ? ((UrlLink) link).url : String.valueOf(link);
        // kind 0 picks the first title; every other kind picks the second.
        EventBus.push(new ErrorEvent(url, kind == 0 ? USER_AGREEMENT : PRIVACY_POLICY));
    }
}
