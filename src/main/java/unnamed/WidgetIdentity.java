/*
 * Adds nothing but a type to BlockIdentity; the key and content hash go straight to it.
 */
package unnamed;

/** Identity of a laid-out markdown element (a {@link BlockIdentity}). */
public class WidgetIdentity extends BlockIdentity {
    public WidgetIdentity(String key, long contentHash) {
        super(key, contentHash);
    }
}
