package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Content lambdas by kind. Kind 6: runs content with the saveable holder as its scope. */
public final class ProvidedContentLambda implements Function2 {
    public final int kind;
    public final Object content;
    public final SaveableHolder holder;

    public ProvidedContentLambda(int kind, Object content, SaveableHolder holder) {
        this.kind = kind;
        this.content = content;
        this.holder = holder;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        FnCalls.call(content, holder, composer, 0);
        return Unit.INSTANCE;
    }
}
