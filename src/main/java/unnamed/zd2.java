/*
 * Abstract base storing the URL string in the final field a; subclasses supply the rest of mn2.
 */
package unnamed;

/** A URL link annotation (Compose's LinkAnnotation.Url) under its short name: a = the URL. {@link UrlLink} is one. */
public abstract class zd2 implements mn2 {
    public final String a;

    protected zd2(String url) {
        this.a = url;
    }
}
