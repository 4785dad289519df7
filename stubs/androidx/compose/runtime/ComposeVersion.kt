// Stands in for androidx.compose.runtime.ComposeVersion (Jetpack Compose runtime): the runtime
// version the Compose compiler plugin checks before it transforms @Composable code.
package androidx.compose.runtime

object ComposeVersion {
    const val version: Int = 12000
}
