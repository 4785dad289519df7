/*
 * The constructor is private, so the Maker handed to holder is the only code here that creates an
 * instance of this TtsManager subclass.
 */
package unnamed;

/** The TTS manager under the name SpeechStartCoroutine uses; holder makes the one instance lazily. */
public final class ByteDanceTtsManager extends TtsManager {
    public static final w35 holder = new w35(new Maker());

    private ByteDanceTtsManager() {
    }

    private static final class Maker implements Provider {
        @Override
        public Object invoke() {
            return new ByteDanceTtsManager();
        }
    }
}
