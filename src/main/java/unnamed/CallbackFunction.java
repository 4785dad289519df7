/*
 * Dispatches a one-argument callback on kind, using the target and arg captured at construction.
 * Kind 11 reacts to speech playback events for one chat message: it updates the view model's
 * shared playing mark and flag, and on failure it logs and shows a toast. Kind 22 hands a
 * statement's tokens to the quadrant renderer's line acceptor and returns its result. f is only an
 * alias of invoke, and any other kind throws.
 */
package unnamed;

import com.gz91.ai.R;

import java.util.Objects;

/**
 * One-argument callbacks by kind (f = invoke).
 * 11: reading a chat message aloud (target the ChatViewModel, arg the ChatMessage): StatusEvent
 * "start" marks the message as the one playing (draftState = its id, playing on), "end" clears
 * that; an ErrorResult clears it too, logs and shows an error toast.
 * 22: the quadrant chart's line function (target the QuadrantChartRenderer, value a statement's tokens).
 */
public final class CallbackFunction implements SpeechCallback {
    /**
     * Selects the branch in invoke; only 11 and 22 are handled.
     */
    public final int kind;
    public final Object target;
    /**
     * Only kind 11 reads arg, as the ChatMessage; the two-argument constructor leaves it null.
     */
    public final Object arg;

    public CallbackFunction(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    public CallbackFunction(int kind, Object target) {
        this(kind, target, null);
    }

    public Object f(Object value) {
        return invoke(value);
    }

    @Override
    public Object invoke(Object value) {
        switch (kind) {
            case 11: {
                ChatViewModel viewModel = (ChatViewModel) target;
                ChatMessage message = (ChatMessage) arg;
                // draftState is one mark shared by all messages, so this callback may only clear
                // it while it still holds this message's id.
                cz4 playing = viewModel.draftState;
                if (value instanceof StatusEvent) {
                    String status = ((StatusEvent) value).status;
                    if ("start".equals(status)) {
                        playing.m(message.id);
                        viewModel.setPlaying(true);
                    } else if ("end".equals(status)) {
                        stopped(viewModel, playing, message);
                    }
                } else if (value instanceof ErrorResult) {
                    // A failure clears the mark the same way a normal end does, so the message
                    // stops showing as playing before the toast appears.
                    ErrorResult error = (ErrorResult) value;
                    Logger2 logger = Logging.logger;
                    logger.setTag("ByteDanceTTSManager");
                    logger.error("tts failed: " + error);
                    stopped(viewModel, playing, message);
                    ToastConfig toast = new ToastConfig();
                    toast.message = "播放失败，请重试！";
                    toast.style = new ToastStyle(R.layout.toast_error, 1);
                    Toasts.show(toast);
                }
                // Events of any other type change nothing and still return Unit.
                return UnitValue.INSTANCE;
            }
            case 22:
                // The quadrant chart's line function: one statement (its tokens) to the parser
                // state (target the QuadrantChartRenderer). (diag4)
                return ((QuadrantChartRenderer) target).snapshotSource.acceptLine((java.util.List) value);
            default:
                // Any kind other than 11 or 22 is a construction error and fails here.
                throw new IllegalStateException("CallbackFunction kind " + kind);
        }
    }

    /** The message no longer plays: its mark goes (another message's stays) and playing is off. */
    private static void stopped(ChatViewModel viewModel, cz4 playing, ChatMessage message) {
        // Example: if message 7 ends after message 9 has started, the mark still holds 9 and
        // stays, but the playing flag is turned off in both cases.
        if (Objects.equals(playing.getValue(), message.id)) {
            playing.m(null);
        }
        viewModel.setPlaying(false);
    }
}
