/*
 * Another static reference to the single ComposerEmpty instance, so == against it works.
 */
package unnamed;

/** The composer's "nothing remembered yet" sentinel under the name RankUtil uses (ComposerEmpty.EMPTY). */
public final class CompositionMarkers {
    public static final ComposerEmpty empty = ComposerEmpty.EMPTY;

    private CompositionMarkers() {
    }
}
