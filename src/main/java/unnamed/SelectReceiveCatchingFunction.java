/*
 * Singleton three-argument function registered under SelectImpl's
 * processResultSelectReceiveCatching name and descriptor. invoke turns a select's receive result
 * into a ChannelResult: NO_RESULT becomes a Closed carrying the select's close cause, and any
 * other value passes through as is. The second argument is ignored.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;

public final class SelectReceiveCatchingFunction extends AbstractDrawer implements SuspendFunction2 {
    public static final SelectReceiveCatchingFunction INSTANCE = new SelectReceiveCatchingFunction(3, SelectImpl.class, "processResultSelectReceiveCatching", "processResultSelectReceiveCatching(Ljava/lang/Object;Ljava/lang/Object;)Ljava/lang/Object;", 0);

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        SelectImpl selectImpl = (SelectImpl) obj;
        AtomicLongFieldUpdater atomicLongFieldUpdater = SelectImpl.stateUpdater;
        // A closed channel is reported as a closed result carrying the close cause.
        if (obj3 == SelectConstants.NO_RESULT) {
            Throwable closeCause = selectImpl.closeCause();
            obj3 = new ChannelResult.Closed(closeCause);
        }
        // Both cases come back wrapped in ChannelResult.Value, which then holds either the Closed
        // marker or the received value.
        return new ChannelResult.Value(obj3);
    }

    public SelectReceiveCatchingFunction(int i2, Class cls, String str, String str2, int i3) {
        super(i2, cls, str, str2, i3);
    }
}
