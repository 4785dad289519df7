/*
 * Pairs a kind with a payload, both fixed at construction. Subclasses that use the protected
 * constructor leave both null, so their runtime class alone identifies them, and toString prints
 * that class's simple name first.
 */
package unnamed;

/**
 * An app event: what an EventEmitter emits and a handler (ConsumerAdapter) receives. kind tells
 * what happened, payload carries its data. Specific events (ShowError, ...) extend it.
 */
public class Event {
    public final Object kind;
    public final Object payload;

    public Event(Object kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    /** An event whose class tells what happened. */
    protected Event() {
        this(null, null);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(kind=" + kind + ", payload=" + payload + ')';
    }
}
