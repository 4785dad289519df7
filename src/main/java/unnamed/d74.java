package unnamed;

/**
 * The restart scope under its short name (the object is {@link RestartScope}): d is the lambda
 * that re-runs the composable, stored by the code after endRestartGroup.
 */
public abstract class d74 {
    /** The re-run lambda (called with the composer and 1). */
    public Object d;
}
