/*
 * Preview composable that stacks two sample chat messages in a full-width column through the
 * shared message row, with no-op callbacks and empty extras. It follows the restart-group
 * protocol: start a group, then either draw or skip, end the group, and register a block that
 * calls the function again when recomposition is needed.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

import kotlin.jvm.functions.Function2;

/** Composables of the chat screen used on their own; ChatMessageRow is the preview of the message row. */
public final class ChatComponents {
    /** The preview's callbacks: item operations and actions do nothing in a preview. */
    private static final pm1 NO_ACTION = new pm1() {
        @Override
        public Object m(Object first, Object second) {
            // Returns Unit for any two arguments, so the same instance serves both callback
            // parameters of each row.
            return kotlin.Unit.INSTANCE;
        }
    };

    private ChatComponents() {
    }

    /**
     * Preview of the chat's message row: a sample user message (type 0, on the user's side) and a
     * finished reply to it (type 1, markdown), each drawn by IdleState.messageRow as the chat
     * list draws them, one above the other.
     */
    public static void ChatMessageRow(int changed, Composer composer) {
        composer.startRestartGroup(-1310412273);
        // When this is false, the whole body is skipped through skipToGroupEnd and neither row is
        // rebuilt.
        if (composer.shouldExecute(changed & 1, changed != 0)) {
            // rowId, time and attachments take their defaults (mask bits 1, 32, 128).
            ChatMessage question = new ChatMessage(0L, "preview", "", new ChatMessageSource("text", "你能做什么？"), 0, null, true,
                    null, 161);
            ChatMessage reply = new ChatMessage(0L, "preview", "", new ChatMessageSource("markdown",
                    "我可以回答问题、**编写**和讲解代码，还能帮你安排日程。"), 1, null, true, null, 161);
            Map messageExtras = Collections.emptyMap();
            UiNodes.begin(composer, LayoutPolicies.column(ArrangementSpec.Top, AlignmentValues.Start),
                    UiModifiers.fillMaxWidth(ModifierCompanion.INSTANCE, 1f));
            // Each row gets its own full-width modifier with padding 12 and 4. The question passes
            // true then false for the two flags, and the reply passes false then true.
            IdleState.messageRow(question, true, false, (j53) UiModifiers.padding(UiModifiers.fillMaxWidth(ModifierCompanion.INSTANCE, 1f),
                    12f, 4f), messageExtras, NO_ACTION, NO_ACTION, composer, 0);
            IdleState.messageRow(reply, false, true, (j53) UiModifiers.padding(UiModifiers.fillMaxWidth(ModifierCompanion.INSTANCE, 1f),
                    12f, 4f), messageExtras, NO_ACTION, NO_ACTION, composer, 0);
            // Closes the column opened by UiNodes.begin; the two calls must stay paired.
            UiNodes.end(composer);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope restart = composer.endRestartGroup();
        // A null scope means nothing to restart. Otherwise the block replays this call with
        // changed | 1 passed through s52.J.
        if (restart != null) {
            restart.block = (Function2<Object, Object, Object>) (c, ch) -> {
                ChatMessageRow(s52.J(changed | 1), (Composer) c);
                return kotlin.Unit.INSTANCE;
            };
        }
    }
}
