/*
 * Gathers unrelated static helpers: wrapping descriptors into an array, serializer error text,
 * selection packing, a border shortcut, and several composables for markdown blocks, text-field
 * decoration and message bodies. The composables take a Composer and changed flags. render wraps
 * its body in a restart group so it can be called again through Restart, which adapts a Consumer
 * into the Function2 that RestartScope.updateScope expects. Apart from the shared lock reference
 * and the default decoration handler, no helper keeps state of its own.
 */
package unnamed;

import java.util.List;

/**
 * Static helpers of several areas. For descriptors: wrap turns a list of descriptors into an
 * array, an empty one for null or empty (kotlinx compactArray).
 */
public final class FileRenderer {

    private FileRenderer() {
    }

    public static TreeNode2[] wrap(List descriptors) {
        // Null and empty lists share the one NO_DESCRIPTORS array; any other list is copied into a
        // new array, and an element that is not a TreeNode2 makes toArray throw.
        if (descriptors == null || descriptors.isEmpty()) {
            return SerialBridge.NO_DESCRIPTORS;
        }
        return (TreeNode2[]) descriptors.toArray(new TreeNode2[0]);
    }

    /** The lock snapshot state records are changed under (compose). */
    public static final Object lock = SnapshotState.LOCK;

    /** kotlinx's message for a class without a serializer (classRef: a KClass or ClassRefs). (grab2) */
    public static String notFoundMessage(Object classRef) {
        // The name is the KClass simple name, the ClassRefs name, or else the argument's string
        // form, which is 'null' for null.
        String name = classRef instanceof kotlin.reflect.KClass ? ((kotlin.reflect.KClass) classRef).getSimpleName()
                : classRef instanceof ClassRefs ? ((ClassRefs) classRef).getName() : String.valueOf(classRef);
        return "Serializer for class '" + name + "' is not found.\nPlease ensure that class is marked as '@Serializable' and that the serialization compiler plugin is applied.\n";
    }

    /** The class of a Kotlin type (its classifier). (grab2) */
    public static Object classOf(kotlin.reflect.KType type) {
        return type.getClassifier();
    }

    /** A collapsed selection at offset with its affinity (-1 in the low 32 bits: Start, -2: End). (grab2) */
    public static long packSelection(int offset, Affinity affinity) {
        // The offset goes in the high 32 bits and the affinity marker in the low 32 bits; for
        // example, offset 5 with Start gives 0x00000005FFFFFFFF. Any affinity other than Start
        // gets the End marker.
        return (long) offset << 32 | (affinity == Affinity.Start ? 0xffffffffL : 0xfffffffeL);
    }

    /** Modifier.border(width, color, shape) (scr). */
    public static Modifier border(UiModifier m, float width, long color, Object shape) {
        return UiModifiers.border(m, width, color, shape);
    }

    /**
     * Markdown render-model blocks (ScreenContent 3 puts them in a spaced column): laid out by
     * AppUtils2.layoutBlocks at the width this box is measured with, and drawn (MarkdownItems). (app)
     */
    public static void RenderBlocks(List blocks, Object composer, int changed) {
        Composer c = UiNodes.composer(composer);
        c.startReplaceGroup(0x3e11d0);
        // The box spans the full width, so the constraints its content reads carry the width
        // available to the blocks.
        EdgeRouter.boxWithConstraints(UiModifiers.fillMaxWidth(ModifierCompanion.INSTANCE, 1f), AlignmentValues.TopStart, false,
                (kotlin.jvm.functions.Function3<Object, Object, Object, Object>) (scope, inner, ch) -> {
                    long constraints = ((BoxConstraintsScope) scope).getConstraints();
                    // When the constraints equal -1L nothing is drawn; otherwise the blocks are
                    // laid out at the maximum width.
                    if (constraints != -1L) {
                        MarkdownItems.draw(blocks, Constraints.maxWidth(constraints), inner);
                    }
                    return kotlin.Unit.INSTANCE;
                }, c, 0, 0);
        c.endReplaceGroup();
    }

    /** One list entry's blocks (ScreenContent 2 puts them in a box). (app) */
    public static void RenderEntry(ListEntry entry, Object composer, int changed) {
        // Passes the entry's children to RenderBlocks with the same composer and flags.
        RenderBlocks(entry.children, composer, changed);
    }

    /**
     * The default decoration of a text field (Compose's {@code { innerTextField -> innerTextField() }}):
     * invoke(innerField, composer, changed) composes the inner field as it is. (diag5)
     */
    public static final kotlin.jvm.functions.Function3 handler = new kotlin.jvm.functions.Function3() {
        @Override
        public Object invoke(Object innerField, Object composer, Object changed) {
            // The inner field is called with changed 0 and ignores the incoming flags.
            FnCalls.call(innerField, composer, 0);
            return kotlin.Unit.INSTANCE;
        }
    };

    /**
     * Shows one message's content. Restartable: a recomposition of this scope runs it again
     * (as {@code new DiagramRenderer(10, messageRenderer)} does). (diag5)
     */
    public static void render(MessageRenderer messageRenderer, Composer composer, int changed) {
        Composer c = composer.startRestartGroup(-1702137466);
        // When shouldExecute declines, the group is skipped and the output of the last pass is
        // kept.
        if (c.shouldExecute(changed & 1, (changed & 3) != 2)) {
            messageRenderer.render(0, c);
        } else {
            c.skipToGroupEnd();
        }
        RestartScope scope = c.endRestartGroup();
        // A restart is registered only when endRestartGroup returns a scope; it calls render again
        // with changed | 1, so the rerun is forced.
        if (scope != null) {
            scope.updateScope(new Restart(c2 -> render(messageRenderer, c2, ChangedFlags.update(changed | 1))));
        }
    }

    /** A restart block for RestartScope.updateScope: runs the composable again at the given composer. (diag5) */
    public static final class Restart implements kotlin.jvm.functions.Function2<androidx.compose.runtime.Composer, Integer, kotlin.Unit> {
        private final java.util.function.Consumer<Composer> body;

        public Restart(java.util.function.Consumer<Composer> body) {
            this.body = body;
        }

        @Override
        public kotlin.Unit invoke(androidx.compose.runtime.Composer composer, Integer changed) {
            // The runtime composer is cast to this code's Composer type before the body runs.
            body.accept((Composer) composer);
            return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * A file message's body (ContentRenderer2): the file's name (the message text) behind a file
     * mark, one line; a tap hands (message, "open") to the message action callback. (spine1)
     */
    public static void render(ChatMessage message, LayoutStage onItemOperate, UiModifier modifier, Composer composer, int changed) {
        // A null modifier falls back to the empty companion, and padding of 16 and 12 is added on
        // top.
        UiModifier m = UiModifiers.padding(modifier != null ? modifier : ModifierCompanion.INSTANCE, 16f, 12f);
        // A tap passes the message along with the action 'open'; the callback decides what opening
        // means.
        kotlin.jvm.functions.Function0<kotlin.Unit> onClick = () -> {
            onItemOperate.invoke(message, "open");
            return kotlin.Unit.INSTANCE;
        };
        AppText.simple("\uD83D\uDCC4 " + message.message.content, m, null, TextRole.BODY_LARGE, 0L, null, 1, onClick, composer);
    }
}
