/*
 * Gives access to ViewModel's stored closeables by key through c, which forwards directly to
 * getCloseable.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

/** A view model under its short name (androidx ViewModel): c(key) is the closeable stored under key. */
public abstract class mq5 extends ViewModel {
    protected mq5() {
    }

    /** The closeable added under key (getCloseable), or null. */
    public Object c(String key) {
        return getCloseable(key);
    }
}
