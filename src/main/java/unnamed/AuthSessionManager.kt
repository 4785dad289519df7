/*
 * Keeps the login state in paired flows, each a mutable flow with a read-only view over it, and
 * keeps them in step with values saved in MMKV. restoreSession reads auth info and the logged-in
 * flag from the auth repository's local source and decodes the saved user only when logged in.
 * saveAuthInfo writes the auth info and publishes it, and logout removes both saved keys and
 * resets every flow. isLoggedIn exposes the user-name flow.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class AuthSessionManager(
    val activity: AuthRepository,
    val notification: UserRepository,
    sessionSource: SessionSource,
    val operation: CoroutineScope
) {

    val resultCode: MutableStateFlow<Boolean> = MutableStateFlow(false)

    val token: StateFlow<Boolean> = resultCode.asStateFlow()

    val name: MutableStateFlow<String> = MutableStateFlow("")

    // Java callers (PrivacyManager, AccountStore) read it as getIsLoggedIn().
    @get:JvmName("getIsLoggedIn")
    val isLoggedIn: StateFlow<String> = name.asStateFlow()

    val result: MutableStateFlow<LoginInfo?> = MutableStateFlow(null)

    val flow: StateFlow<LoginInfo?> = result.asStateFlow()

    val user: MutableStateFlow<User?> = MutableStateFlow(null)

    val methodCalls: StateFlow<User?> = user.asStateFlow()

    suspend fun restoreSession() {
        val fetchedInfo = activity.local.getAuthInfo()
        val loggedIn = activity.local.isLoggedIn()
        resultCode.value = loggedIn
        result.value = fetchedInfo

        // When logged out, the user and name flows keep whatever values they held before.
        if (!loggedIn) return
        val data = defaultMmkv().decodeString("user_info", "") ?: ""

        var ext: User?
        if (data.isNotEmpty()) {
            try {
                // A saved string that fails to decode is caught here and yields a null user, so
                // restoring still completes.
                ext = notification.local.json.decodeFromString(User.Companion.serializer(), data)
            } catch (e: Exception) {
                ext = null
            }
        } else ext = null

        user.value = ext
        // The name is read back from the auth info just published; null info gives an empty name.
        name.value = flow.value?.userName ?: ""
    }

    suspend fun logout() {
        defaultMmkv().removeValueForKey("auth_info")
        defaultMmkv().removeValueForKey("user_info")
        resultCode.value = false

        result.value = null
        user.value = null
        name.value = ""
    }

    suspend fun saveAuthInfo(authInfo: LoginInfo) {
        // Only auth_info is written; the saved user_info and the user flow are left as they were.
        defaultMmkv().encode("auth_info", activity.local.json.encodeToString(LoginInfo.serializer(), authInfo))
        result.value = authInfo
        resultCode.value = true
        name.value = authInfo.userName
    }
}
