/*
 * Binds one of the editor view model's two actions to a no-argument Kotlin function, so a button
 * can take it as its click handler; kind is fixed at construction and picks which method invoke
 * calls.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The editor page's actions bound to its view model, by kind: 0 confirm, 1 dismiss. */
@SuppressWarnings("rawtypes")
public final class EditorActions implements Function0 {
    public final EditorViewModel model;
    public final int kind;

    public EditorActions(EditorViewModel model, int kind) {
        this.model = model;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                model.confirm();
                break;
            case 1:
                model.dismiss();
                break;
            default:
                // Any kind other than 0 or 1 fails only when invoked, not when the object is
                // built.
                throw new IllegalStateException("EditorActions kind " + kind);
        }
        return Unit.INSTANCE;
    }
}
