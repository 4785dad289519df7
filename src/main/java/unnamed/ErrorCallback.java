/*
 * Picks a fallback text and a log tag by kind, then logs the failure through the shared Logging
 * logger and shows it through Toasts. showError and showSuccess differ only in the toast layout
 * and the style's second argument. Both are static, so they can be called without an instance.
 */
package unnamed;

import com.gz91.ai.R;

import kotlin.jvm.functions.Function2;

/**
 * A request's failure handler (message, throwable), by kind: 9 deleting a quick word, 10 saving a
 * quick word, 12 sending feedback, 28 adding a timed task (StaticCallback), 30 deleting the account
 * (AboutViewModel), 31 deleting a timed task, 32 loading
 * the quick words. Each logs the failure and shows the backend's message (or a fallback) as an
 * error toast.
 */
@SuppressWarnings("rawtypes")
public class ErrorCallback implements Function2 {
    public final int kind;

    public ErrorCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object message, Object error) {
        String fallback;
        String tag;
        // The kind must be one of the listed cases. Any other value throws IllegalStateException
        // when the callback is first invoked, not when it is constructed.
        switch (kind) {
            case 9:
                fallback = "删除快捷语失败";
                tag = "QuickWordViewModel";
                break;
            case 10:
                fallback = "保存快捷语失败";
                tag = "QuickWordViewModel";
                break;
            case 12:
                fallback = "提交失败";
                tag = "FeedbackViewModel";
                break;
            case 28:
                fallback = "添加定时任务失败";
                tag = "ScheduleTaskViewModel";
                break;
            case 30:
                fallback = "注销账号失败";
                tag = "AboutViewModel";
                break;
            case 32:
                fallback = "获取快捷语失败";
                tag = "QuickWordViewModel";
                break;
            case 31:
                fallback = "删除定时任务失败";
                tag = "ScheduleTaskViewModel";
                break;
            default:
                throw new IllegalStateException("ErrorCallback kind " + kind);
        }
        // A null, non-String or blank message falls back. A message of "   " gives the fallback,
        // which then appears on both sides of the logged line.
        String text = message instanceof String && !((String) message).trim().isEmpty() ? (String) message : fallback;
        // The tag is set on the shared logger just before the error line is written.
        Logging.logger.tag(tag);
        Logging.logger.error(fallback + ": " + text);
        showError(text);
        // Returns Unit because the Kotlin Function2 contract expects a value.
        return kotlin.Unit.INSTANCE;
    }

    /** An error toast of text. */
    public static void showError(String text) {
        ToastConfig toast = new ToastConfig();
        toast.message = text;
        toast.style = new ToastStyle(R.layout.toast_error, 1);
        Toasts.show(toast);
    }

    /** A success toast of text. */
    public static void showSuccess(String text) {
        ToastConfig toast = new ToastConfig();
        toast.message = text;
        toast.style = new ToastStyle(R.layout.toast_success, 0);
        Toasts.show(toast);
    }
}
