/*
 * Shared singleton of a RankUtil subclass that adds no members.
 */
package unnamed;

public final class IntentLauncher extends RankUtil {
    public static final IntentLauncher INSTANCE = new IntentLauncher();
}
