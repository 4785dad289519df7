/*
 * Holds the shared state that the speech engine, its dispatcher and the focus handling all reach
 * through the single instance.
 */
package unnamed;

import android.media.AudioManager;

import com.bytedance.speech.speechengine.SpeechEngine;

/**
 * The read-aloud (TTS) side of the ByteDance speech SDK, one per process (instance()): the engine
 * once ChatViewModel has initialised it, the listener it reports to (handler, a CallbackDispatcher
 * that turns engine messages into StatusEvent/ErrorResult and takes or releases audio focus), the
 * callback of the message being read (set by SpeechStartCoroutine after a successful start,
 * cleared at the end or on stop), the AudioManager and the audio-focus request. The instance is a
 * ByteDanceTtsManager (the name SpeechStartCoroutine uses).
 */
public class TtsManager {
    /**
     * Null until the engine has been initialised.
     */
    public SpeechEngine engine;
    /**
     * Null whenever no message is being read.
     */
    public SpeechCallback callback;
    public AudioManager audioManager;
    public final FocusRequestHolder focusRequest = new FocusRequestHolder();
    /**
     * The dispatcher is given this manager while its fields are still being set.
     */
    public final CallbackDispatcher handler = new CallbackDispatcher(0, this);

    /**
     * Package-private, so instances are only made inside this package.
     */
    TtsManager() {
    }

    /**
     * Returns whatever ByteDanceTtsManager.holder.o() gives.
     */
    public static TtsManager instance() {
        return ByteDanceTtsManager.holder.o();
    }
}
