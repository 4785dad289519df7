package unnamed;

/** A text-decoration name (Compose's TextDecoration): every TextDecoration is one. */
public interface z75 {
    /** Underline (uh1). */
    z75 c = TextDecoration.UNDERLINE;
    /** Line-through (uh1). */
    z75 d = TextDecoration.LINE_THROUGH;
}
