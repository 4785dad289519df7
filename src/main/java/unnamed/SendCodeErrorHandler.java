/*
 * Adds no behaviour: it hands the view model to VerifyCodeLambda and inherits all handling from
 * it.
 */
package unnamed;

/**
 * A failed code request (message, throwable), under the name the SMS-login view model gives it:
 * VerifyCodeLambda's kind 1, which offers the get-code button again.
 */
public final class SendCodeErrorHandler extends VerifyCodeLambda {
    public SendCodeErrorHandler(PhoneLoginViewModel viewModel) {
        super(viewModel);
    }
}
