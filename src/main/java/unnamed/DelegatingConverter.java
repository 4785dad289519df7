/*
 * Wraps another body converter and adds behavior chosen by a kind code. Only kind 15 is handled;
 * any other kind throws IllegalStateException on the first convert call.
 */
package unnamed;

import java.io.IOException;
import java.util.Optional;

/**
 * A converter built on another one, chosen by kind. Kind 15: wraps the other converter's result
 * in an Optional (empty for null), for API methods returning Optional.
 */
public final class DelegatingConverter implements BodyConverter {
    public final int kind;
    public final BodyConverter delegate;

    public DelegatingConverter(int kind, BodyConverter delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public Object convert(Object value) throws IOException {
        switch (this.kind) {
            case 15:
                // A null from the delegate becomes Optional.empty(), and an IOException from the
                // delegate passes through unchanged.
                return Optional.ofNullable(this.delegate.convert(value));
            default:
                throw new IllegalStateException("no converter of kind " + this.kind);
        }
    }
}
