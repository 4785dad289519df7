package unnamed

// Compose's mutableIntStateOf under its short name: `sk3(0)` in Kotlin makes the observed int
// state (IntStateHolder). (uh3)

/** A new observed int state holding [value]. */
fun sk3(value: Int): sk3 = IntStateHolder(value)
