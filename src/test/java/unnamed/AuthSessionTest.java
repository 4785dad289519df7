/*
 * Tests that a login session outlives the session manager object by living in MMKV storage, and
 * that logout or an unreadable stored account leaves the user signed out. Each test builds
 * managers through startSession, which wires the auth, user and session sources onto the one
 * default MMKV instance and blocks until restoreSession has run. A second manager in the same test
 * therefore sees only what the first one wrote to storage, never its in-memory state.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.tencent.mmkv.MMKV;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.GlobalScope;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The login session (job 2): saved to MMKV on login, restored on the next start, cleared on logout. */
@RunWith(RobolectricTestRunner.class)
public class AuthSessionTest {

    @Before
    public void setUp() {
        // MMKV has to be initialized against the Robolectric application before startSession calls
        // defaultMMKV, so it runs before every test.
        MMKV.initialize(RuntimeEnvironment.getApplication());
    }

    /** The session as the app's component builds it at start: restored from MMKV. */
    private static AuthSessionManager startSession() throws InterruptedException {
        TypedJson json = new TypedJson((JsonCodec) ParseContext2.DEFAULT);
        AuthSessionManager session = new AuthSessionManager(new AuthRepository(new AuthLocalSource(json)),
                new UserRepository(new UserLocalSource(json)), new SessionSource(MMKV.defaultMMKV()), GlobalScope.INSTANCE);
        // runBlocking waits for restoreSession to finish, so the returned manager's flows already
        // hold whatever storage held when the test reads them.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> session.restoreSession(continuation));
        return session;
    }

    @Test
    public void loginIsKeptAcrossARestartUntilLogout() throws InterruptedException {
        AuthSessionManager first = startSession();
        // Before saveAuthInfo has run in this test, the token flow reads false.
        assertFalse(first.getToken().getValue());
        LoginInfo account = new LoginInfo("13800000000", "token-1");
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> first.saveAuthInfo(account, continuation));
        assertTrue(first.getToken().getValue());

        // A new manager over the same storage, so only what saveAuthInfo persisted can make it
        // signed in.
        AuthSessionManager restarted = startSession();
        assertTrue(restarted.getToken().getValue());
        assertEquals(account, restarted.getFlow().getValue());
        assertEquals(account.getUserName(), restarted.getIsLoggedIn().getValue());

        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> restarted.logout(continuation));
        assertFalse(restarted.getToken().getValue());
        // Building another manager after logout shows that the clear reached storage, not only the
        // first manager's flows.
        AuthSessionManager afterLogout = startSession();
        assertFalse(afterLogout.getToken().getValue());
        assertNull(afterLogout.getFlow().getValue());
    }

    @Test
    public void anUnreadableStoredAccountStartsSignedOut() throws InterruptedException {
        // Malformed text under the very key the local source reads, so restoreSession must treat a
        // failed decode as no session rather than as an error.
        MMKV.defaultMMKV().encode(AuthLocalSource.KEY_AUTH_INFO, "{not json");
        AuthSessionManager session = startSession();
        assertFalse(session.getToken().getValue());
        assertNull(session.getFlow().getValue());
    }
}
