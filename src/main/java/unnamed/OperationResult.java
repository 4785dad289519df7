package unnamed;

/** What the read-aloud (TTS) engine reports to its callback: StatusEvent ("start"/"end") or ErrorResult. */
public abstract class OperationResult {
}
