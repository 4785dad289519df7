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
    private static final Map<LayoutOwner, TextInputSessionImpl> BY_OWNER = new WeakHashMap<>();

    public final LayoutOwner owner;
    private final AtomicReference<Job> session = new AtomicReference<>();

    public TextInputSessionImpl(LayoutOwner owner) {
        this.owner = owner;
    }

    /** The session handler of owner's tree (made on first use). */
    public static TextInputSessionImpl forOwner(LayoutOwner owner) {
        synchronized (BY_OWNER) {
            return BY_OWNER.computeIfAbsent(owner, TextInputSessionImpl::new);
        }
    }

    @Override
    public AtomicReference<Job> currentSession() {
        return session;
    }
}
