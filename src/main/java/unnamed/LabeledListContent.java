/*
 * Composable content for a labeled list, run in one of two modes chosen by kind. Kind 0 emits a
 * Container whose content is a kind-1 copy of this same object, passing items, state and style
 * along unchanged. Kind 1 walks items as (ListStyle, String) pairs. For each pair it emits a
 * ListRow with a per-item content lambda and a remembered click handler built from state and that
 * item's style. Both modes skip their body when the composer reports nothing to do.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import java.util.List;

public final class LabeledListContent implements SuspendFunction2 {
    /**
     * 0 selects the outer container wrapper. Any other value renders the rows.
     */
    public final int kind;
    public final List items;
    public final Function1 state;
    public final ListStyle style;

    public LabeledListContent(List items, Function1 state, ListStyle style, int kind) {
        this.kind = kind;
        this.items = items;
        this.state = state;
        this.style = style;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        boolean t = false;
        ListStyle listStyle = this.style;
        Function1 status = this.state;
        List bullets = this.items;
        switch (kind) {
            case 0: {
                LayoutScope scope = (LayoutScope) p1;
                Composer composer = (Composer) p2;
                int changedFlags = (Integer) p3;
                scope.getClass();
                // The body runs only when shouldExecute agrees. Otherwise skipToGroupEnd skips the
                // group, so the content emitted before is kept. For example, changedFlags 16
                // passes 0 and false.
                if (composer.shouldExecute(changedFlags & 1, (changedFlags & 0x11) != 16 ? true : t)) {
                    Containers.Container(
                            null,
                            null,
                            null,
                            null,
                            ComposableLambdas.composableLambda(263741137, new LabeledListContent(bullets, status, listStyle, 1), composer),
                            composer,
                            196608,
                            31
                    );
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                LayoutScope scope = (LayoutScope) p1;
                Composer composer = (Composer) p2;
                int changedFlags = (Integer) p3;
                scope.getClass();
                if (composer.shouldExecute(changedFlags & 1, (changedFlags & 0x11) != 16)) {
                    int index = 0;
                    for (Object obj : bullets) {
                        int next = index + 1;
                        // index can go negative only after int overflow past Integer.MAX_VALUE
                        // items, and then throwIndexOverflow is raised.
                        if (index < 0) {
                            CollectionUtils.throwIndexOverflow();
                            throw null;
                        }
                        Pair pair = (Pair) obj;
                        ListStyle bulletStyle = (ListStyle) pair.first;
                        String bulletText = (String) pair.second;
                        // The flag is true for every row except the last. With three items,
                        // indexes 0 and 1 give true and index 2 gives false.
                        boolean showBullet = index != bullets.size() - 1;
                        ItemContent content = new ItemContent(listStyle, bulletStyle, status, 25);
                        ComposableLambdaHolder bulletContent = ComposableLambdas.composableLambda(-1301001555, content, composer);
                        // The non-short-circuit | makes both changed calls run, so the composer
                        // records both inputs every time. The handler is rebuilt only when either
                        // input changed or nothing was remembered yet. Otherwise the same instance
                        // is reused across recompositions.
                        boolean inputsChanged = composer.changed(status) | composer.changed(bulletStyle.ordinal());
                        Object value = composer.rememberedValue();
                        if (inputsChanged || value == ComposerEmpty.INSTANCE) {
                            value = new ItemClickHandler(status, bulletStyle, 1);
                            composer.updateRememberedValue(value);
                        }
                        Provider onClick = (Provider) value;
                        NumberUtil.ListRow(
                                bulletText,
                                0L,
                                null,
                                0L,
                                null,
                                null,
                                bulletContent,
                                false,
                                showBullet,
                                8.0f,
                                16.0f,
                                onClick,
                                composer,
                                905969664,
                                0,
                                254
                        );
                        // The index is advanced only after the row is emitted, so index keeps
                        // matching the current item's position during the loop.
                        index = next;
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
