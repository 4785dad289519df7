/*
 * Names the hold-to-talk button's finger states. RecordingStarter switches to Recording once the
 * long-press delay has passed.
 */
package unnamed;

/**
 * Where the finger is while holding the voice button: Idle (not recording), Recording (release
 * sends), SlideUpHint (the hint shows), CancelZone (release cancels).
 */
public enum VoiceButtonSlideState {
    Idle, CancelZone, SlideUpHint, Recording
}
