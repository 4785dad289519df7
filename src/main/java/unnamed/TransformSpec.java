/*
 * Holds an enter value and an exit value for one content change, both fixed at construction.
 */
package unnamed;

/** What AnimatedContent does when its target changes (Compose's ContentTransform): the new content's enter, the old one's exit. */
public final class TransformSpec {
    public final w81 targetContentEnter;
    public final ua1 initialContentExit;

    public TransformSpec(w81 targetContentEnter, ua1 initialContentExit) {
        this.targetContentEnter = targetContentEnter;
        this.initialContentExit = initialContentExit;
    }

    /**
     * Prints both parts through their own toString, as ContentTransform(enter, exit).
     */
    @Override
    public String toString() {
        return "ContentTransform(" + targetContentEnter + ", " + initialContentExit + ")";
    }
}
