package unnamed

// Short names of pointer input (Compose's PointerInputChange) as UtilityHelpers.kt and
// StateSyncJob.kt read them; the object is the first-commit PointerInputChange. (uh3)

/** One pointer's change (Compose's PointerInputChange). */
typealias yz3 = PointerInputChange

/** The pointer id. */
val PointerInputChange.a: Long get() = id

/** The position (packed Offset), as StateSyncJob.kt reads it. (kt1) */
val PointerInputChange.c: Long get() = position

/** The time of the change. */
val PointerInputChange.b: Long get() = uptimeMillis

/** Whether the pointer is down. */
val PointerInputChange.d: Boolean get() = pressed

/** The historical samples (yr1 each) between the previous change and this one, or null. */
val PointerInputChange.k: List<Any?>? get() = history

/** The position (packed Offset). */
val PointerInputChange.l: Long get() = position
