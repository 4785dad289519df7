package unnamed;

/** Where content animated in or out stands (Compose's EnterExitState). */
public enum VisibilityPhase {
    /** Before the enter transition has run. */
    PreEnter,
    /** Fully shown. */
    Visible,
    /** After the exit transition has run. */
    PostExit
}
