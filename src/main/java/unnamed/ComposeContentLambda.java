/*
 * Captures eighteen values and, when m receives an nn1 and an int, either builds content from them
 * and passes it to renderer or calls W on the nn1. Every captured value except renderer goes, in
 * declaration order, into a ComposeContentBody that tj5.C wraps with the constant -44346382. m
 * returns ul5.a on both branches.
 */
package unnamed;

    public final class ComposeContentLambda implements pm1 {
        /**
         * renderer is the only field not forwarded to ComposeContentBody; m calls its c with the
         * built content, the nn1 and 6.
         */
        public final qm1 renderer;
        public final nl2 navigator;
        public final nc5 scope;
        public final int tabCount;
        public final int tabIndex;
        public final t95 itemSpec;
        public final ab5 itemStyle;
        public final lr5 listState;
        public final j53 onClick;
        public final j53 onLongClick;
        public final j53 onDismiss;
        public final j53 onRefresh;
        public final sy modifierState;
        public final aa5 colorScheme;
        public final boolean showDivider;
        public final lm1 contentLambda;
        public final pe3 textStyle;
        public final xv0 density;

        /**
         * Stores each argument as given, with no null or range checks, so tabCount and tabIndex
         * reach ComposeContentBody unvalidated.
         */
        public ComposeContentLambda(qm1 renderer,
                                    nl2 navigator,
                                    nc5 scope,
                                    int tabCount,
                                    int tabIndex,
                                    t95 itemSpec,
                                    ab5 itemStyle,
                                    lr5 listState,
                                    j53 onClick,
                                    j53 onLongClick,
                                    j53 onDismiss,
                                    j53 onRefresh,
                                    sy modifierState,
                                    aa5 colorScheme,
                                    boolean showDivider,
                                    lm1 contentLambda,
                                    pe3 textStyle,
                                    xv0 density) {
            this.renderer = renderer;
            this.navigator = navigator;
            this.scope = scope;
            this.tabCount = tabCount;
            this.tabIndex = tabIndex;
            this.itemSpec = itemSpec;
            this.itemStyle = itemStyle;
            this.listState = listState;
            this.onClick = onClick;
            this.onLongClick = onLongClick;
            this.onDismiss = onDismiss;
            this.onRefresh = onRefresh;
            this.modifierState = modifierState;
            this.colorScheme = colorScheme;
            this.showDivider = showDivider;
            this.contentLambda = contentLambda;
            this.textStyle = textStyle;
            this.density = density;
        }

        @Override
        public final Object m(Object o1, Object o2) {
            nn1 $this$ModalBottomSheet = (nn1) o1;
            int $dirty = (int) o2;
            // T gets bit 0 of $dirty and whether its low two bits differ from 2: $dirty 2 gives
            // T(0, false), 3 gives T(1, true), and 0 gives T(0, true).
            if($this$ModalBottomSheet.T($dirty & 1,($dirty & 0x3) != 0x2)){
                // A fresh ComposeContentBody and content object are created on every call that
                // takes this branch, holding the current field values.
                dg0 content= tj5.C(-44346382, new ComposeContentBody(
                        navigator,
                        scope,
                        tabCount,
                        tabIndex,
                        itemSpec,
                        itemStyle,
                        listState,
                        onClick,
                        onLongClick,
                        onDismiss,
                        onRefresh,
                        modifierState,
                        colorScheme,
                        showDivider,
                        contentLambda,
                        textStyle,
                        density
                ), $this$ModalBottomSheet);
                renderer.c(
                        content,
                        $this$ModalBottomSheet,
                        6
                );
            }else{
                // When T returns false, nothing is built and renderer is never called for this
                // invocation.
                $this$ModalBottomSheet.W();
            }
            return ul5.a;
        }
    }
