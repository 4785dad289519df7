package unnamed;

import com.gz91.ai.R;

/** A failed code request (message, throwable): the get-code button is offered again. */
public final class SendCodeErrorHandler implements ComposableFunction {
    public final PhoneLoginViewModel viewModel;

    public SendCodeErrorHandler(PhoneLoginViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object message, Object error) {
        ((String) message).getClass();
        viewModel.codeButtonTextState.setValue(new IdleLabel(viewModel.context.getString(R.string.get_verification_code)));
        return kotlin.Unit.INSTANCE;
    }
}
