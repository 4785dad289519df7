/*
 * Runs the success step chosen by kind when a request completes, showing nothing to the user.
 */
package unnamed;

/**
 * A request's success handler that shows nothing, by kind: 10 a quick word was saved (the editor
 * closes: the quick-word list already holds it, see QuickWordRepository.save).
 */
@SuppressWarnings("rawtypes")
public final class SilentCallback implements Callback {
    public final int kind;

    public SilentCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        // Only kind 10 is handled, and it navigates back. Any other kind throws, so a new kind
        // needs its own case here.
        switch (kind) {
            case 10:
                Navigator.back();
                break;
            default:
                throw new IllegalStateException("SilentCallback kind " + kind);
        }
        return kotlin.Unit.INSTANCE;
    }
}
