/*
 * Runs as a small resumable coroutine. invoke makes a fresh instance through create and starts
 * invokeSuspend. invokeSuspend maps kind to a focus event and sends it on the view model's event
 * channel. It finishes either at once, when the send completes without suspending, or later on
 * resume in state 1.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * Suspend blocks `suspend CoroutineScope.() -> Unit` that tell the SMS-login screen where to put
 * the focus, by kind: 0 and 2 a bad phone number (the phone field), 1 a bad code and 3 a code on
 * its way (the code field).
 */
public final class ValidationFeedback extends BaseContinuation implements ComposableFunction {
    public final PhoneLoginViewModel viewModel;
    public final int kind;
    /**
     * 0 before the send, 1 once the send has started. Any other value means resume was called on
     * an instance that was never started.
     */
    private int label;

    public ValidationFeedback(PhoneLoginViewModel viewModel, Continuation completion, int kind) {
        super(2, completion);
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public Continuation create(Continuation completion, Object receiver) {
        return new ValidationFeedback(viewModel, completion, kind);
    }

    @Override
    public Object invoke(Object receiver, Object completion) {
        // Each call gets its own instance from create, so label starts at 0 and separate runs
        // never share state. The receiver is not kept by create.
        return ((ValidationFeedback) create((Continuation) completion, receiver)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        switch (label) {
            case 0: {
                ResultKt.throwOnFailure(result);
                PhoneLoginEvent event;
                switch (kind) {
                    case 0:
                    case 2:
                        event = PhoneLoginEvent.FOCUS_PHONE;
                        break;
                    case 1:
                    case 3:
                        event = PhoneLoginEvent.FOCUS_CODE;
                        break;
                    default:
                        // A kind outside 0 to 3 throws before anything is sent.
                        throw new IllegalStateException("ValidationFeedback kind " + kind);
                }
                // label is set before the send so that, if send suspends, the later resume enters
                // case 1 instead of sending the event a second time.
                label = 1;
                Object r = viewModel.eventChannel.send(event, this);
                // Returning the suspension marker tells the caller the result will arrive later
                // through resumption.
                if (r == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return r;
                }
                return Unit.INSTANCE;
            }
            case 1:
                // On resume, result carries the send's outcome, and a failed send is rethrown
                // here.
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
