/*
 * Adds one default method to a scope that is both Compose's pointer-await scope and
 * AwaitPointerScope: b passes the pass's ordinal to awaitEvent and wraps the cast PointerEvent in
 * rz3.
 */
package unnamed

import androidx.compose.ui.input.pointer.AwaitPointerEventScope

/**
 * The scope a pointer-input loop awaits events in, as StateSyncJob.kt uses it: Compose's
 * AwaitPointerEventScope that is also the toolkit's AwaitPointerScope (the pointer-input stub's
 * handler is both). [b] awaits the next event of a pass and gives it in the toolkit's types. (kt1)
 */
interface t35 : AwaitPointerEventScope, AwaitPointerScope {
    suspend fun b(pass: sz3): rz3 = rz3(awaitEvent(pass.ordinal) as PointerEvent)
}
