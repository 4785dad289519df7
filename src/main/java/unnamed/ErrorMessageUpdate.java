/*
 * Captures every argument of one ErrorMessage call so the composable can be called again on
 * recomposition. invoke ignores its second argument and passes the composer as given. Its last
 * argument is ChangedFlags.update applied to changedFlags with the lowest bit set.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Re-runs AppUtils2.ErrorMessage with the same arguments when its restart scope recomposes. */
public class ErrorMessageUpdate implements Function2 {
    public final UiModifier modifier;
    public final int messageRes;
    public final Integer detailRes;
    public final int iconRes;
    public final ImageState onRetry;
    public final int changedFlags;

    public ErrorMessageUpdate(UiModifier modifier, int messageRes, Integer detailRes, int iconRes, ImageState onRetry,
            int changedFlags) {
        this.modifier = modifier;
        this.messageRes = messageRes;
        this.detailRes = detailRes;
        this.iconRes = iconRes;
        this.onRetry = onRetry;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        AppUtils2.ErrorMessage(modifier, messageRes, detailRes, iconRes, onRetry, (UiComposer) composer,
                ChangedFlags.update(changedFlags | 1));
        return Unit.INSTANCE;
    }
}
