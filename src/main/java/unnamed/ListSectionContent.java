/*
 * Composable content for a chat message's item list, switched by kind. Kind 0 emits the items
 * between two spacers when the message has visible items and a non-empty list, and then always
 * wraps a kind-1 instance of this class in ContentSurface. Any other kind shows a count label and
 * a spacer under the same condition, and then always a loading indicator in the scheme's content
 * color.
 */
package unnamed;

import kotlin.Unit;
import java.util.Collection;
import java.util.List;

public final class ListSectionContent implements SuspendFunction2 {
    public final int kind;
    public final ChatMessage message;

    public ListSectionContent(ChatMessage chatMessage, int i) {
        this.kind = i;
        this.message = chatMessage;
    }

    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        ChatMessage chatMessage = this.message;
        switch (i) {
            case 0: {
                List list = chatMessage.items;
                LazyListScope lazyListScope = (LazyListScope) receiver;
                Composer composer = (Composer) composerArg;
                int changed = ((Integer) changedArg).intValue();
                lazyListScope.getClass();
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    // The empty branch still starts and ends its own group, with a key different
                    // from the other branch, so the composer can tell the two structures apart
                    // across passes.
                    if (!chatMessage.hasVisibleItems() || ((Collection) list).isEmpty()) {
                        composer.startRestartGroup(-1339812502);
                        composer.endGroup(false);
                    } else {
                        composer.startRestartGroup(-1339967223);
                        DiagramStyles.PaddedSpacer4(0, composer);
                        BoundsFactory.renderItems(list, null, composer, 0);
                        DiagramStyles.PaddedSpacer12(0, composer);
                        composer.endGroup(false);
                    }
                    // The nested lambda reuses this class with kind 1 for the same message, so the
                    // surface's content comes from the default branch below.
                    ComposeUtilKt.ContentSurface(null, null, null, false, 0.0f, ComposableLambdas.rememberComposableLambda(153744325, new ListSectionContent(chatMessage, 1), composer), composer, 199680, 23);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                List list2 = chatMessage.items;
                ColumnScope columnScope = (ColumnScope) receiver;
                Composer composer2 = (Composer) composerArg;
                int changed2 = ((Integer) changedArg).intValue();
                columnScope.getClass();
                // As in branch 0, the body runs or skips based on bits 0x01 and 0x11. For example,
                // changedArg 16 gives (16 & 0x11) == 16, so the second argument is false.
                if (composer2.shouldExecute(1 & changed2, (changed2 & 0x11) != 16)) {
                    if (!chatMessage.hasVisibleItems() || ((Collection) list2).isEmpty()) {
                        composer2.startRestartGroup(1762413597);
                        composer2.endGroup(false);
                    } else {
                        composer2.startRestartGroup(1762105116);
                        String label = FormatUtils.wrap(list2.size(), "(", ")");
                        // Both the label and the loading indicator below read their color from the
                        // COLOR_SCHEME local, so they follow the same scheme entry.
                        long contentColor = ((ColorPalette) composer2.consume(LocalColors.COLOR_SCHEME)).contentColor;
                        NumberUtil.Text(label, null, null, TypographyStyle.BODY_LARGE, contentColor, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer2, 3072, 0, 1048550);
                        DiagramStyles.Spacer8(0, composer2);
                        composer2.endGroup(false);
                    }
                    DiagramStyles.MpLoadingIndicator(((ColorPalette) composer2.consume(LocalColors.COLOR_SCHEME)).contentColor, null, 0.0f, 0.0f, 0.0f, composer2, 0, 30);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
