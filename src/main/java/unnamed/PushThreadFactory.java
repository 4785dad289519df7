/*
 * ThreadFactory that hands each runnable to a static push SDK helper, which builds the thread.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class PushThreadFactory implements ThreadFactory {
    @Override
    public final Thread newThread(Runnable r) {
        return com.meizu.cloud.pushsdk.k.b.b(r);
    }
}
