/*
 * Wraps the Lazy that LazyKt.lazy builds from the initializer and forwards getValue, isInitialized
 * and toString to it. The initializer therefore runs at most once, under that Lazy's
 * synchronization, on the first getValue.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/**
 * A value computed once, on first use, under a lock (kotlin lazy { ... }).
 */
public final class d45 implements Lazy {
    private final Lazy delegate;

    public d45(Function0 initializer) {
        this.delegate = LazyKt.lazy(initializer);
    }

    @Override
    public Object getValue() {
        return delegate.getValue();
    }

    @Override
    public boolean isInitialized() {
        return delegate.isInitialized();
    }

    @Override
    public String toString() {
        return delegate.toString();
    }
}
