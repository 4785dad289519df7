// Stands in for androidx.compose.runtime.Composable (Jetpack Compose runtime): marks functions
// and function types the Compose compiler plugin transforms.
package androidx.compose.runtime

@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.TYPE, AnnotationTarget.TYPE_PARAMETER, AnnotationTarget.PROPERTY_GETTER)
annotation class Composable
