package unnamed;

import kotlin.jvm.functions.Function1;

/** A one-argument callback on ChatViewModel, by kind: 5 the update download's progress (ChatActionHandler kind 5). */
public final class ChatViewModelAction implements Function1<Object, Object> {
    public final ChatViewModel viewModel;
    public final int kind;

    public ChatViewModelAction(ChatViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        switch (kind) {
            case 5:
                return new ChatActionHandler(viewModel, 5).invoke(value);
            default:
                throw new IllegalStateException("ChatViewModelAction kind " + kind);
        }
    }
}
