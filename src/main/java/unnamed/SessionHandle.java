/*
 * Constructing a handle makes it the service's current session at once, replacing any earlier
 * session. The handle's InputSession then holds the last focused rectangle reported to it.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * A text input session (Compose's TextInputSession): service.currentSession is the session now
 * current; inputSession gets the focused rectangle (the IME keeps it visible).
 */
public class SessionHandle {
    /** The input service: the current session. */
    public static final class Service {
        public final AtomicReference currentSession = new AtomicReference();
    }

    /** Where the focused rectangle goes (the platform input connection). */
    public static final class InputSession {
        /**
         * volatile, so a rectangle written on one thread is seen by readers on another.
         */
        public volatile BoundsRect focusedRect;

        public void notifyFocusedRect(BoundsRect rect) {
            this.focusedRect = rect;
        }
    }

    public final Service service;
    public final InputSession inputSession = new InputSession();

    public SessionHandle(Service service) {
        this.service = service;
        // Every new handle overwrites the reference, so the service always points at the most
        // recently constructed one.
        service.currentSession.set(this);
    }
}
