package unnamed

/**
 * A pointer event pass (Initial, Main, Final) under the short name StateSyncJob.kt uses: Compose's
 * PointerEventPass itself. (kt1)
 */
typealias sz3 = androidx.compose.ui.input.pointer.PointerEventPass
