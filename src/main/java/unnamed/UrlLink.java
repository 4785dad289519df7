/*
 * A clickable URL annotation. A click goes to the listener when one is set; otherwise the URL
 * opens through an ACTION_VIEW intent. Two links are equal when they have the same URL and equal
 * styles and share the very same listener.
 */
package unnamed;

/**
 * A link to a URL in annotated text (Compose's LinkAnnotation.Url): its styles and the listener a
 * click goes to (null: the URL is opened by the platform).
 */
public final class UrlLink extends zd2 implements ClickableLink {
    public final String url;
    public final LinkStyles styles;
    public final LinkListener linkInteractionListener;

    public UrlLink(String url, LinkStyles styles, LinkListener listener) {
        super(url);
        this.url = url;
        this.styles = styles;
        this.linkInteractionListener = listener;
    }

    @Override
    public xb5 b() {
        return mn2.stylesOf(styles);
    }

    /** What clicking the link does. */
    @Override
    public void click(android.content.Context context) {
        // The listener takes priority over the context. With neither a listener nor a context, a
        // click does nothing.
        if (linkInteractionListener != null) {
            linkInteractionListener.onClick(this);
        } else if (context != null) {
            android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(url));
            // FLAG_ACTIVITY_NEW_TASK is needed because the context need not be an Activity.
            intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(intent);
            } catch (android.content.ActivityNotFoundException e) {
                // No app can open the URL: nothing happens, as on a device without a browser.
            }
        }
    }

    @Override
    public boolean equals(Object o) {
        // Listeners are compared by reference, so two links with the same URL and styles but
        // separately created listeners are not equal.
        return o instanceof UrlLink && url.equals(((UrlLink) o).url) && java.util.Objects.equals(styles, ((UrlLink) o).styles)
                && linkInteractionListener == ((UrlLink) o).linkInteractionListener;
    }

    @Override
    public int hashCode() {
        // Hashing only the URL stays consistent with equals, since equal links share a URL; links
        // that differ only in style or listener get the same hash.
        return url.hashCode();
    }

    @Override
    public String toString() {
        return "LinkAnnotation.Url(url=" + url + ")";
    }
}
