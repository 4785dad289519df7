package unnamed;

import kotlinx.coroutines.CoroutineScope;

/** A coroutine scope under its short name (CoroutineHandle is one). */
public interface hb0 extends CoroutineScope {
}
