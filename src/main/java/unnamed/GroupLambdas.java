/*
 * Composable content chosen by kind. Both invoke arities ignore everything but the composer
 * argument and pass it to compose, which emits a text label for kinds 0 and 17 and a 24-dp delete
 * icon for kind 16. Any other kind throws IllegalStateException when invoked, not when
 * constructed. Both return Unit, as Kotlin callers expect.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * RankUtil's button contents, by kind: 0 the label "完成" (done), 16 the delete icon (described
 * 删除), 17 the label "取消" (cancel).
 * As a composable content it is called with (composer, changed) or (scope, composer, changed).
 */
@SuppressWarnings("rawtypes")
public final class GroupLambdas implements Function2, Function3 {
    public final int kind;

    public GroupLambdas(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object first, Object second) {
        compose(first);
        return Unit.INSTANCE;
    }

    /**
     * scope is ignored, so the content draws the same with or without a scope.
     */
    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        compose(composer);
        return Unit.INSTANCE;
    }

    private void compose(Object composer) {
        // The raw argument is turned into the Composer that the UI calls need.
        Composer c = UiNodes.composer(composer);
        switch (kind) {
            case 0:
                UiText.materialText("完成", null, 0L, 0L, null, null, 0L, null, 0L, 1, true, 1, 1, null, null, c, 0);
                break;
            case 16:
                UiImages.icon(UiImages.painterResource(com.gz91.ai.R.drawable.ic_claw_delete, c), "删除",
                        UiModifiers.size(ModifierCompanion.INSTANCE, 24f), ColorOps.Unspecified, c);
                break;
            case 17:
                UiText.materialText("取消", null, 0L, 0L, null, null, 0L, null, 0L, 1, true, 1, 1, null, null, c, 0);
                break;
            default:
                throw new IllegalStateException("GroupLambdas kind " + kind);
        }
    }
}
