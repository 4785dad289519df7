/*
 * Keeps one Compose snapshot state fed from recogniser callbacks, so anything reading displayText
 * is updated when new text arrives.
 */
package unnamed;

/**
 * The voice bar's recogniser listener and its text: the latest recognised text (TextResult) is kept
 * in an observed state and shown while recording; a new recording (VoiceInput.BEGIN) clears it.
 * Other results (levels, errors) leave it as it is.
 */
public final class VoiceTranscript implements SpeechCallback, DisplayState {
    private final SnapshotMutableState text = ComposeRuntime.mutableStateOf("");

    @Override
    public Object invoke(Object result) {
        if (result == VoiceInput.BEGIN) {
            text.setValue("");
        } else if (result instanceof TextResult) {
            String recognised = ((TextResult) result).text;
            // A TextResult with null text shows as empty rather than leaving the previous text in
            // place.
            text.setValue(recognised != null ? recognised : "");
        }
        return UnitValue.INSTANCE;
    }

    @Override
    public String displayText() {
        return (String) text.getValue();
    }
}
