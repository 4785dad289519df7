// Stands in for the Meizu push SDK's thread helper (com.meizu.cloud.pushsdk.k.b): b(runnable) makes
// the SDK's worker thread for a task (a daemon thread, not started).
package com.meizu.cloud.pushsdk.k;

import java.util.concurrent.atomic.AtomicInteger;

public final class b {
    private static final AtomicInteger COUNT = new AtomicInteger();

    private b() {
    }

    public static Thread b(Runnable runnable) {
        Thread thread = new Thread(runnable, "meizu-push-" + COUNT.incrementAndGet());
        thread.setDaemon(true);
        return thread;
    }
}
