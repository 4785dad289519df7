/*
 * Gives each layout owner one session slot, so that sessions started through any handler for that
 * owner replace each other.
 */
package unnamed;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicReference;

import kotlinx.coroutines.Job;

/**
 * The text-input session handler of one layout tree (what Compose's AndroidComposeView is as a
 * PlatformTextInputSessionHandler): at most one session runs at a time; starting one cancels the
 * one before (see {@link TextInputHost}).
 */
public class TextInputSessionImpl implements TextInputHost {
    /**
     * Weak keys let an owner's entry disappear once the owner is no longer referenced elsewhere;
     * access is synchronized because a WeakHashMap is not thread-safe.
     */
    private static final Map<LayoutOwner, AtomicReference<Job>> BY_OWNER = new WeakHashMap<>();

    public final LayoutOwner owner;
    private final AtomicReference<Job> session;

    public TextInputSessionImpl(LayoutOwner owner) {
        // A handler built directly gets a private slot that handlers from forOwner never share.
        this(owner, new AtomicReference<>());
    }

    private TextInputSessionImpl(LayoutOwner owner, AtomicReference<Job> session) {
        this.owner = owner;
        this.session = session;
    }

    /** The session handler of owner's tree (its session slot is made on first use and shared). */
    public static TextInputSessionImpl forOwner(LayoutOwner owner) {
        synchronized (BY_OWNER) {
            // A new handler is made on every call, but all of them share the owner's one
            // AtomicReference, so starting a session through any of them cancels one started
            // through another.
            return new TextInputSessionImpl(owner,
                    BY_OWNER.computeIfAbsent(owner, o -> new AtomicReference<>()));
        }
    }

    @Override
    public AtomicReference<Job> currentSession() {
        return session;
    }
}
