/*
 * A single-method view of a state as one line of text.
 */
package unnamed;

/** A state that shows as one line of text (its current display text); {@link VoiceTranscript} is one. */
public interface DisplayState {
    String displayText();
}
