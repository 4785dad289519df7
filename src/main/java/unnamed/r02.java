package unnamed;

/**
 * The kind of a descriptor (kotlinx.serialization SerialKind) under its short name; FlagUtils is
 * the full class. Other areas keep unrelated static helpers here.
 */
public abstract class r02 {

    /** Puts a text edit's cursor at the end of its text (added by chat). */
    public static void K(i85 buffer) {
        buffer.placeCursorAtEnd();
    }
}
