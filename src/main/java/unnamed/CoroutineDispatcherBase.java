package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Base of our dispatchers: a kotlinx CoroutineDispatcher that also has the files' dispatcher
 * names. MainDispatcher runs on the Android main thread, DefaultScheduler hands on to a kotlinx
 * dispatcher (Dispatchers.Default or Dispatchers.IO).
 */
public abstract class CoroutineDispatcherBase extends CoroutineDispatcher implements Dispatcher, TaskDispatcher, DispatcherRef, pt0 {
}
