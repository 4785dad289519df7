/*
 * Declares no members of its own and only passes context to ActivityHost, so all of its behavior
 * comes from that superclass.
 */
package unnamed;

import android.content.Context;

/**
 * A view model that asks for an SMS code for the signed-in account (AboutViewModel, before the
 * account is deleted): the get-code label, counted down by VerificationCodeCountdown after a code is
 * sent and offered again by VerificationCodeAction (mode 1) when the request fails.
 */
public class PhoneVerificationViewModel extends ActivityHost {
    public PhoneVerificationViewModel(Context context) {
        super(context);
    }
}
