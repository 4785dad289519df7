package unnamed

/** The SMS-login view model as VerificationCodeCountdown names it. */
typealias VerificationViewModel = PhoneLoginViewModel

/** The get-code button's label state of the SMS-login view model. */
val PhoneLoginViewModel.codeState: FlowState
    get() = codeButtonTextState
