/*
 * A singleton listener that republishes every non-null speech result on one process-wide shared
 * flow. The gesture code both passes INSTANCE to SpeechManager and pushes BEGIN and permission
 * errors through it directly.
 */
package unnamed;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

/**
 * Where hold-to-talk results go: the speech-recognition listener the voice gestures start
 * SpeechManager with. Every result it gets (TextResult, ConfidenceResult, ApiError, and BEGIN when
 * a recording starts) is published on results, which the chat view model collects into its input.
 * Results come on the engine's thread; results is safe to emit from any thread.
 */
public final class VoiceInput implements SpeechCallback {
    public static final VoiceInput INSTANCE = new VoiceInput();
    /** A recording has started (sent before the engine's first result). */
    public static final Object BEGIN = new Object() {
        @Override
        public String toString() {
            return "VoiceInput.BEGIN";
        }
    };
    /** ApiError code when the microphone permission is missing. */
    public static final int NO_PERMISSION = -100;
    /** Request code of the microphone permission request. */
    public static final int PERMISSION_REQUEST = 0x5649;

    /**
     * No replay, 64 buffered slots, DROP_OLDEST: tryEmit never suspends or fails. With a slow
     * collector the oldest results are discarded, and with no subscribers an emitted value is not
     * kept at all.
     */
    public static final MutableSharedFlow<Object> results = SharedFlowKt.MutableSharedFlow(0, 64, BufferOverflow.DROP_OLDEST);

    private VoiceInput() {
    }

    @Override
    public Object invoke(Object result) {
        if (result != null) {
            results.tryEmit(result);
        }
        return UnitValue.INSTANCE;
    }
}
