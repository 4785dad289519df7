/*
 * Function3 adapter that builds one ShareDeleteActionsLambda from the editing flag and the two
 * callbacks, then forwards every invoke to it with its scope, composer and changed arguments
 * unchanged.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * The quick-word editor's top-bar actions (a (rowScope, composer, changed) content) under the name
 * the editor gives them: ShareDeleteActionsLambda of the same arguments (kind 1: the delete button
 * for a word being changed, 完成 for a new one).
 */
@SuppressWarnings("rawtypes")
public final class QuickWordActions implements Function3 {
    public final ShareDeleteActionsLambda content;

    public QuickWordActions(boolean editing, Function0 onDelete, Function0 onSave, int kind) {
        // Each Function0 is adapted to Action by a method reference, so the lambda runs the
        // caller's callbacks when clicked, not at construction.
        this.content = new ShareDeleteActionsLambda(kind, (Action) onDelete::invoke, (Action) onSave::invoke, editing);
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        return content.invoke(scope, composer, changed);
    }
}
