package unnamed;

import android.content.Context;

/**
 * The phone-verification page's view model (an SMS code for the signed-in account): the get-code
 * button's label, counted down by VerificationCodeCountdown after a code is sent and offered again
 * by VerificationCodeAction (mode 1) when the request fails.
 */
public final class PhoneVerificationViewModel extends ActivityHost {
    public PhoneVerificationViewModel(Context context) {
        super(context);
    }
}
