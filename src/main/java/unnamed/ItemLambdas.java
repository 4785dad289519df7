/*
 * One class covers four small composables, chosen by kind. Both invoke forms only pick out the
 * composer and call compose. Kinds 9 to 11 share a layout: a centred box filling the width, with
 * padding, holding one line of body text. Kind 12 draws a title-style line with no box. An unknown
 * kind fails only when composed, not when built.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * The feedback list's footers and headings, by kind: 9 loading ("加载中…"), 10 at the end ("没有更多了"),
 * 11 failed ("加载失败，点击重试"), 12 the heading of the earlier entries ("历史反馈").
 * As a composable content it is called with (composer, changed) or (scope, composer, changed).
 */
@SuppressWarnings("rawtypes")
public final class ItemLambdas implements Function2, Function3 {
    public final int kind;

    public ItemLambdas(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object first, Object second) {
        // In the two-argument form the first argument is the composer; changed is not used.
        compose(first);
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        // The scope is not used.
        compose(composer);
        return Unit.INSTANCE;
    }

    private void compose(Object composer) {
        Composer c = UiNodes.composer(composer);
        switch (kind) {
            case 9:
                // begin must be paired with the end below, since the text emitted between them
                // becomes the box's child.
                UiNodes.begin(c, LayoutPolicies.box(AlignmentValues.Center, false),
                        UiModifiers.padding(UiModifiers.fillMaxWidth(ModifierCompanion.INSTANCE, 1f), 0f, 16f));
                AppText.simple("加载中…", null, TextTone.TERTIARY, TextRole.BODY_MEDIUM, 0L, null, 1, null, c);
                UiNodes.end(c);
                break;
            case 10:
                UiNodes.begin(c, LayoutPolicies.box(AlignmentValues.Center, false),
                        UiModifiers.padding(UiModifiers.fillMaxWidth(ModifierCompanion.INSTANCE, 1f), 0f, 16f));
                AppText.simple("没有更多了", null, TextTone.TERTIARY, TextRole.BODY_MEDIUM, 0L, null, 1, null, c);
                UiNodes.end(c);
                break;
            case 11:
                UiNodes.begin(c, LayoutPolicies.box(AlignmentValues.Center, false),
                        UiModifiers.padding(UiModifiers.fillMaxWidth(ModifierCompanion.INSTANCE, 1f), 0f, 16f));
                // Only the failure message uses the error tone.
                AppText.simple("加载失败，点击重试", null, TextTone.ERROR, TextRole.BODY_MEDIUM, 0L, null, 1, null, c);
                UiNodes.end(c);
                break;
            case 12:
                // The heading has no box and passes no tone, and its padding sits on the text
                // itself.
                AppText.simple("历史反馈", UiModifiers.padding(ModifierCompanion.INSTANCE, 0f, 8f), null, TextRole.TITLE_MEDIUM, 0L, null,
                        1, null, c);
                break;
            default:
                throw new IllegalStateException("ItemLambdas kind " + kind);
        }
    }
}
