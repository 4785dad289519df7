package unnamed;

import kotlinx.coroutines.CoroutineScope;

/** A coroutine scope under the name ChatActionHandler keeps the view-model scope by (CoroutineHandle is one). */
public interface Scope extends CoroutineScope {
}
