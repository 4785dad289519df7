/*
 * A stateless marker with one shared instance, signal; the private constructor prevents any other,
 * so a receiver can test for it by identity.
 */
package unnamed;

/** Told to the voice button's result sink when a hold-to-talk gesture has ended (sent or cancelled). */
public final class RecordingFinished {
    public static final RecordingFinished signal = new RecordingFinished();

    private RecordingFinished() {
    }

    @Override
    public String toString() {
        return "RecordingFinished";
    }
}
