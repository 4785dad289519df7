package unnamed

/** The SMS-login view model as VerificationCodeCountdown names it. */
typealias VerificationViewModel = PhoneLoginViewModel
