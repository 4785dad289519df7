// Stands in for androidx.compose.runtime.ScopeUpdateScope (Jetpack Compose runtime): what
// endRestartGroup returns; the block re-runs the composable when its scope is invalidated.
package androidx.compose.runtime;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public interface ScopeUpdateScope {
    void updateScope(Function2<? super Composer, ? super Integer, Unit> block);
}
