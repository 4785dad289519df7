/*
 * Lazily holds one value built by the initializer on the first getValue. The no-argument form
 * supplies ValueProvider(13) as that initializer.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * The TTS manager's audio-focus request, made on first use (an AudioFocusRequest for transient
 * speech playback, ValueProvider 13): getValue() is the request.
 */
public final class FocusRequestHolder extends LazyValue {
    public FocusRequestHolder(Function0 initializer) {
        super(initializer);
    }

    public FocusRequestHolder() {
        this(new ValueProvider(13));
    }
}
