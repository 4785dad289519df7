/*
 * Overloads that build suspend lambdas for different hosts. Two of them run a 60-second countdown
 * that writes formatted text into the host's state once per second and then restores the get-code
 * label. The others forward a page to a selector, pass a captured pair to a position tracker, or
 * refresh on a step.
 */
package unnamed

import com.gz91.ai.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlin.math.abs

/** Counts down from 60 seconds, updating the code button text once per second. */
fun VerificationCodeCountdown(host: VerificationViewModel): suspend CoroutineScope.() -> Unit = {
    val context = host.context

    val codeText = host.codeButtonTextState

    var currentIntValue = 60

    while (currentIntValue > 0) {
        // The first text shows 60 and the last shows 1; zero is never shown, because the loop
        // exits and the label reset replaces it.
        codeText.value = CountdownText(context.getString(R.string.countdown_verification_code, currentIntValue))
        delay(1000)
        currentIntValue = currentIntValue - 1
    }
    codeText.value = CodeText(context.getString(R.string.get_verification_code))
}

fun VerificationCodeCountdown(host: PagedScreenState, page: Int): suspend CoroutineScope.() -> Unit = {
    host.selector.select(page)
}

/**
 * The lambda's argument is ignored; only the captured pair reaches update.
 */
fun VerificationCodeCountdown(host: PositionTracker, first: Int, second: Int): suspend (Any?) -> Unit = {
    host.update(first, second)
}

/** Same countdown as above for the phone verification screen. */
fun VerificationCodeCountdown(host: PhoneVerificationViewModel): suspend CoroutineScope.() -> Unit = {
    val context = host.context

    val codeText = host.codeState

    var currentIntValue = 60

    while (currentIntValue > 0) {
        codeText.value = VerifyCountdownText(context.getString(R.string.countdown_verification_code, currentIntValue))
        delay(1000)
        currentIntValue = currentIntValue - 1
    }
    codeText.value = VerifyCodeText(context.getString(R.string.get_verification_code))
}

fun VerificationCodeCountdown(host: StepHost): suspend (Int) -> Unit = { step ->
    // Only single steps in either direction trigger a refresh
    if (abs(step) == 1) {
        val refresher = host.refresher
        if (refresher != null) {
            // The refresh runs inside coroutineScope, so this lambda returns only after the
            // refresh and any child coroutines started in that scope have finished.
            coroutineScope { refresher.refresh() }
        }
    }
}
