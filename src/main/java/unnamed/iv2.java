/*
 * Static bridges to lifecycle, kotlinx serialization and rounding, each a thin call-through.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

/** Static helpers of many areas. Members are added by whoever needs one. */
public final class iv2 {
    private iv2() {
    }

    /** A view model's scope (viewModelScope), as a CoroutineHandle. */
    public static CoroutineHandle n0(ViewModel viewModel) {
        return HelperBase.viewModelScope(viewModel);
    }

    /** The nullable form of a serializer (kotlinx's .nullable). (uh2) */
    public static m82 l0(Serializer serializer) {
        // Converts to the kotlinx serializer, wraps it as nullable, then converts back through
        // SerialBridge.
        return SerialBridge.fromK(kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(SerialBridge.toK(serializer)));
    }

    /** Kotlin's Double.roundToLong (NaN throws). (ui2) */
    public static long v0(double value) {
        // NaN is rejected first because Math.round would return 0 for it; other values round half
        // up, so 2.5 gives 3 and -2.5 gives -2.
        if (Double.isNaN(value)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        return Math.round(value);
    }
}
