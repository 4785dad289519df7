/*
 * Submit callback: f converts the typed value with toString, passing null on as null, hands it to
 * the model's bind and always returns Unit.
 */
package unnamed;

import kotlin.Unit;

/** The bind page's input-dialog submit (kind 0): binds the code typed. */
public final class zy1 implements lm1 {
    public final ez1 model;
    public final int kind;

    public zy1(ez1 model, int kind) {
        this.model = model;
        this.kind = kind;
    }

    @Override
    public Object f(Object text) {
        model.bind(text == null ? null : text.toString());
        return Unit.INSTANCE;
    }
}
