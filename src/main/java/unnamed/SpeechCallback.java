package unnamed;

/**
 * What a speech session reports to: the recogniser's results (TextResult, ConfidenceResult,
 * ApiError) or the read-aloud engine's (StatusEvent, ErrorResult), each through accept/invoke.
 * setLevel(level) reports a volume level as a ConfidenceResult (0 resets the meter).
 */
public interface SpeechCallback extends Callback {

    default void setLevel(float level) {
        accept(new ConfidenceResult(level));
    }
}
