/*
 * Wraps a kotlinx Mutex and mirrors its holder in the public volatile owner field. Every lock
 * operation goes to the delegate; tryLock, and a lock call that completes without suspending, then
 * record the owner, and unlock clears it by compare-and-set before it releases the delegate.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

/**
 * A mutual-exclusion lock for coroutines (kotlinx's Mutex; the work is done by a real kotlinx
 * Mutex). Its holder is kept in {@link #owner} (OWNER is that field's updater, as in kotlinx's
 * MutexImpl); release(owner) is unlock. Used by anchored-drag states (MutatorHolder.lock) and by
 * the unlock-on-cancel lambda of a waiter (DiagramRenderer3 kind 10).
 */
public final class ContentLoader implements Mutex {
    /**
     * The updater works on the volatile owner field; the field must stay volatile and keep the
     * name owner, or newUpdater rejects it.
     */
    public static final AtomicReferenceFieldUpdater<ContentLoader, Object> OWNER =
            AtomicReferenceFieldUpdater.newUpdater(ContentLoader.class, Object.class, "owner");

    private final Mutex delegate;
    public volatile Object owner;

    public ContentLoader(boolean locked) {
        // With locked true the mutex is created already held, and no owner is recorded in this
        // class.
        this.delegate = MutexKt.Mutex(locked);
    }

    public ContentLoader() {
        this(false);
    }

    @Override
    public boolean isLocked() {
        return delegate.isLocked();
    }

    @Override
    public boolean tryLock(Object owner) {
        boolean locked = delegate.tryLock(owner);
        // Only a successful acquisition records the owner; a failed try leaves the field as it
        // was.
        if (locked) {
            OWNER.set(this, owner);
        }
        return locked;
    }

    public boolean tryLock() {
        return tryLock(null);
    }

    @Override
    public Object lock(Object owner, Continuation<? super kotlin.Unit> continuation) {
        Object result = delegate.lock(owner, continuation);
        // When lock suspends, the owner is not written here, because the lock is not held at this
        // point.
        if (result != kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            OWNER.set(this, owner);
        }
        return result;
    }

    @Override
    public boolean holdsLock(Object owner) {
        return delegate.holdsLock(owner);
    }

    @Override
    public void unlock(Object owner) {
        // compareAndSet clears owner only while it still equals the caller's owner, so a call with
        // any other owner leaves the field unchanged.
        OWNER.compareAndSet(this, owner, null);
        delegate.unlock(owner);
    }

    /** Releases the lock held by {@code owner} (unlock). */
    public void release(Object owner) {
        unlock(owner);
    }

    @Override
    @SuppressWarnings("deprecation")
    public kotlinx.coroutines.selects.SelectClause2<Object, Mutex> getOnLock() {
        return delegate.getOnLock();
    }

    @Override
    public String toString() {
        return "Mutex@" + Integer.toHexString(hashCode()) + "[isLocked=" + isLocked() + ",owner=" + owner + "]";
    }
}
