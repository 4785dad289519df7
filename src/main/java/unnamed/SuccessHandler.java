/*
 * Logs only a ResponseBody whose isSuccess is false, as a warning tagged ChatViewModel that
 * carries kind and the result. Any other value, null included, is ignored, and Unit is always
 * returned.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A request's result, by kind: 12 (the connected report) logs a reply the backend refused. */
public final class SuccessHandler implements Function1<Object, Object> {
    public final int kind;

    public SuccessHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object result) {
        if (result instanceof ResponseBody && !((ResponseBody) result).isSuccess()) {
            Logging.logger.tag("ChatViewModel");
            Logging.logger.warn("请求未成功(" + kind + "): " + result);
        }
        return Unit.INSTANCE;
    }
}
