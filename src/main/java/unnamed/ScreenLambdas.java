/*
 * A no-argument callback whose action is chosen by kind on every call. Kind 0 builds a fresh empty
 * saved state each time, kinds 1, 9 and 10 pop the navigation stack, and any other kind throws.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Small actions of RankUtil's pages, by kind: 0 the editor's first saved state (an empty draft
 * text); 1, 9, 10 closing the page (the editor, the quick-word editor, the feedback page: back on
 * the navigation stack).
 */
@SuppressWarnings("rawtypes")
public final class ScreenLambdas implements Function0 {
    public final int kind;

    public ScreenLambdas(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                // A new object is made per call, so no two callers share one draft state.
                return new SavedState("");
            case 1:
            case 9:
            case 10:
                Navigator.back();
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("ScreenLambdas kind " + kind);
        }
    }
}
