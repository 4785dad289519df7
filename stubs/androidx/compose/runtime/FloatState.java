// Stands in for androidx.compose.runtime.FloatState (Jetpack Compose runtime).
package androidx.compose.runtime;

public interface FloatState extends State<Float> {
    float getFloatValue();
}
