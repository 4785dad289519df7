/*
 * Runs one chat-data job, chosen by kind, as a coroutine body; invoke creates a fresh instance
 * through create and runs it at once, with no suspension point.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** Work on one agent session's data, by kind (a coroutine body): 15 its stored messages are deleted (clear history). */
@SuppressWarnings("rawtypes")
public final class ContactTask extends BaseContinuation implements Function2 {
    public final ChatViewModel viewModel;
    public final String contactId;
    public final int kind;

    public ContactTask(ChatViewModel viewModel, String contactId, Continuation completion, int kind) {
        super(2, completion);
        this.viewModel = viewModel;
        this.contactId = contactId;
        this.kind = kind;
    }

    @Override
    public Continuation create(Continuation completion, Object receiver) {
        return new ContactTask(viewModel, contactId, completion, kind);
    }

    @Override
    public Object invoke(Object receiver, Object completion) {
        return ((ContactTask) create((Continuation) completion, receiver)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // A failed result is rethrown before any work starts.
        ResultKt.throwOnFailure(result);
        switch (kind) {
            case 15:
                try {
                    // Deleting the contact's stored messages is wrapped so that a RuntimeException
                    // is logged with the contact id and swallowed; the coroutine still completes
                    // with Unit.
                    viewModel.store.clear(contactId);
                } catch (RuntimeException e) {
                    Logging.logger.tag("ChatViewModel");
                    Logging.logger.error(e, "清空聊天记录失败: " + contactId);
                }
                return Unit.INSTANCE;
            default:
                // Any kind other than 15 fails loudly instead of doing nothing.
                throw new IllegalStateException("ContactTask kind " + kind);
        }
    }
}
