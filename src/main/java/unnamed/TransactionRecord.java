/*
 * Wraps one platform FragmentTransaction, begun from the manager's platform fragment manager when
 * the record is built. Each add goes straight to it and returns this, so calls can be chained
 * before commit.
 */
package unnamed;

import android.app.Fragment;
import android.app.FragmentTransaction;

/** A fragment transaction of the support manager (its BackStackRecord): add ops, then commit. */
public final class TransactionRecord {
    public final SupportFragmentManager manager;
    private final FragmentTransaction transaction;

    public TransactionRecord(SupportFragmentManager manager) {
        this.manager = manager;
        // The transaction is begun here, once per record, so every add made through this record
        // goes into the same platform transaction.
        this.transaction = manager.platform.beginTransaction();
    }

    /** Adds fragment under tag to the container with id containerViewId (0: no view). */
    public TransactionRecord add(int containerViewId, Fragment fragment, String tag) {
        transaction.add(containerViewId, fragment, tag);
        return this;
    }

    /**
     * Returns whatever the platform commit returns, unchanged.
     */
    public int commit() {
        return transaction.commit();
    }
}
