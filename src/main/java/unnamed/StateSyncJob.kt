/*
 * Runs one of three pointer-input loops selected by mode, with source cast to a different type in
 * each. Mode 0 follows one pressed pointer into a PointerTracker until none is pressed. Mode 1
 * hands off to b65.j. Any other mode writes the negation of g32.A for every Initial-pass event
 * into a holder's state.
 */
package unnamed

class StateSyncJob(
    private val source: Any?,
    private val mode: Int
) : suspend (t35) -> Any? {

    override suspend fun invoke(scope: t35): Any? {
        when (mode) {
            0 -> {
                val tracker = source as PointerTracker
                val down = b65.c(scope, false) as yz3
                tracker.pointerId = down.a
                tracker.position = down.c
                var event = scope.b(sz3.Main) as rz3

                while (true) {
                    val changes = event.a
                    val visible = ArrayList<yz3>(changes.size)
                    for (item in changes) {
                        if ((item as yz3).d) {
                            visible.add(item)
                        }
                    }

                    // Keeps following the tracked pointer, otherwise falls back to another pressed one.
                    var found: yz3? = visible.firstOrNull { l32.t(it.a, tracker.pointerId) }
                    if (found == null) {
                        found = ic0.p0(visible) as yz3?
                    }
                    if (found != null) {
                        tracker.pointerId = found.a
                        tracker.position = found.c
                    }
                    // Checked after the update above, so on the last event the position is left as
                    // it was and only the id is reset to -1.
                    if (visible.isEmpty()) {
                        tracker.pointerId = -1L
                        return Unit
                    }

                    event = scope.b(sz3.Main) as rz3
                }
            }
            1 -> {
                return b65.j(scope, source as sz3)
            }
            else -> {
                var event = scope.b(sz3.Initial) as rz3
                // This loop has no exit; it ends only when the awaiting call throws, for example
                // on cancellation.
                while (true) {
                    val holder = source as PointerStateHolder
                    val z = !g32.A(event)
                    holder.state.setValue(z)

                    event = scope.b(sz3.Initial) as rz3
                }
            }
        }
    }
}
