/*
 * A two-argument callback whose kind is fixed at construction; every kind but 0 logs the error
 * under the ChatViewModel tag, and kind 15 also shows an error toast.
 */
package unnamed;

import com.gz91.ai.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * A request's failure (message, throwable), by kind: logged; 15 (share link) also tells the user;
 * 16 (connected report) and 17 (stage query) only log.
 */
public final class DefaultHandler implements Function2<Object, Object, Object> {
    public final int kind;

    public DefaultHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object message, Object error) {
        if (kind == 0) {
            // Kind 0: a diagram pipeline's "nothing to prepare before layout" step (ir, isFinal).
            return Unit.INSTANCE;
        }
        Logging.logger.tag("ChatViewModel");
        // An error that is not a Throwable is wrapped in a RuntimeException of its text, so the
        // logger always gets a throwable, and the message carries the kind.
        Logging.logger.error(error instanceof Throwable ? (Throwable) error : new RuntimeException(String.valueOf(error)),
                "请求失败(" + kind + "): " + message);
        if (kind == 15) {
            ToastConfig toast = new ToastConfig();
            toast.message = "获取分享链接失败，请重试！";
            // The toast is drawn with the toast_error layout.
            toast.style = new ToastStyle(R.layout.toast_error, 1);
            Toasts.show(toast);
        }
        // Always returns Unit, as a Function2 called from Kotlin must return a value.
        return Unit.INSTANCE;
    }
}
