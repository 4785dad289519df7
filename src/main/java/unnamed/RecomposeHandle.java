package unnamed;

/** The restart scope under another name (the object is {@link RestartScope}). */
public abstract class RecomposeHandle extends d74 {
    /** The re-run lambda (called with the composer and 1). */
    public Object updateScope;
}
