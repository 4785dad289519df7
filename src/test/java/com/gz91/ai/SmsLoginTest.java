/*
 * Drives MainActivity under Robolectric against a LocalServer to check SMS sign-in end to end:
 * agreeing, sending a code, the countdown, signing in and out, and the refusals for a bad number
 * and a wrong code. Each test empties the navigator's process-wide back stack and starts the
 * server in setUp, and tearDown finishes the driven activity before stopping the server. The code
 * a test types is read back from the server, so the server must already have received the send.
 * AppDriver's await and awaitShown poll a condition or the screen until it holds.
 */
package com.gz91.ai;

import static com.gz91.ai.AppDriver.await;
import static com.gz91.ai.AppDriver.awaitShown;
import static com.gz91.ai.AppDriver.component;
import static com.gz91.ai.AppDriver.press;
import static com.gz91.ai.AppDriver.pressExact;
import static com.gz91.ai.AppDriver.shown;
import static com.gz91.ai.AppDriver.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.gz91.ai.navigation.common.CommonRoutes;
import com.gz91.ai.server.LocalServer;
import com.tencent.mmkv.MMKV;

import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.AgreementNavigator;
import unnamed.AppRoot;
import unnamed.Navigator;
import unnamed.LoginPages;

/** Job 2, SMS login from the start: send the code (after agreeing), the countdown, the code check, signing in. */
@RunWith(RobolectricTestRunner.class)
public class SmsLoginTest {
    /**
     * A number the app sends codes to; the second test's 12800000001, one digit off, is one for
     * which no code ever reaches the server.
     */
    private static final String PHONE = "13800000001";
    private LocalServer server;

    @Before
    public void setUp() {
        // The back stack is the process's: each test starts as a new process would, with none.
        Navigator.backStack.setValue(Collections.emptyList());
        server = LocalServer.start();
    }

    @After
    public void tearDown() {
        AppDriver.finish();
        server.stop();
    }

    @Test
    public void sendsTheCodeCountsDownAndSignsInWithTheCode() throws Exception {
        MainActivity activity = AppDriver.start();
        press(activity, AppRoot.AGREE);
        // Field 0 is the phone field and field 1 (below) the code field, counted in the order
        // AppDriver.type finds shown text fields.
        type(activity, 0, PHONE);
        press(activity, activity.getString(R.string.get_verification_code));
        // The agreement box is not ticked yet: the dialog asks, and agreeing sends the code.
        press(activity, activity.getString(R.string.login_need_agree_yes_send));
        // The countdown label formatted with 60, the first second shown right after the send.
        String counting = activity.getString(R.string.countdown_verification_code, 60);
        assertTrue(shown(activity), awaitShown(activity, counting));
        // The server has a code recorded for the number, so the send reached it.
        assertTrue(server.lastCode(PHONE) != null);
        // One second on, one second less (the main dispatcher's delays run on the clock, not the looper's).
        assertTrue(shown(activity), awaitShown(activity, activity.getString(R.string.countdown_verification_code, 59)));
        // While the countdown runs, the button shows the count in place of the get-code text.
        assertFalse(shown(activity), shown(activity).contains(activity.getString(R.string.get_verification_code)));

        String code = server.lastCode(PHONE);
        type(activity, 1, code);
        pressExact(activity, LoginPages.LOGIN);
        // getToken holds a Boolean flag here, not the token itself, so await polls until it turns
        // true.
        assertTrue(await(activity, () -> component().authSessionManager().getToken().getValue()));
        // getIsLoggedIn carries the signed-in user's id, which must equal the id the server gave
        // this number.
        assertEquals(server.userId(PHONE), component().authSessionManager().getIsLoggedIn().getValue());
        // The number is kept under saved_phone in the default MMKV store; that is what refills the
        // phone field after signing out below.
        assertEquals(PHONE, MMKV.defaultMMKV().decodeString("saved_phone", ""));
        // Signed in, the app shows the chat with the new user's agent.
        assertTrue(shown(activity), awaitShown(activity, "小助手"));
        // The login page's welcome text is gone once the chat shows.
        assertFalse(shown(activity), shown(activity).contains(activity.getString(R.string.welcome_login)));

        // Signing out shows the login page afresh: the saved phone, no code, no countdown.
        Navigator.open(CommonRoutes.Settings.INSTANCE);
        press(activity, activity.getString(R.string.logout));
        assertTrue(shown(activity), awaitShown(activity, activity.getString(R.string.get_verification_code)));
        // The phone field is refilled from the saved number, while the code typed before is gone.
        assertTrue(shown(activity), shown(activity).contains(PHONE) && !shown(activity).contains(code));
    }

    @Test
    public void aBadNumberSendsNothingAndAWrongCodeDoesNotSignIn() throws Exception {
        MainActivity activity = AppDriver.start();
        press(activity, AppRoot.AGREE);
        // The agreement's links open the legal pages, signed out too; back leads to the login page.
        press(activity, activity.getString(R.string.login_need_agree_content_2));
        // The legal page is recognised by the user agreement's address shown as text.
        assertTrue(shown(activity), shown(activity).contains(AgreementNavigator.USER_AGREEMENT_URL));
        // ‹ is the legal page's back control.
        press(activity, "‹");
        // The agreement box's text is pressed to tick it, so the get-code presses below need no
        // dialog.
        press(activity, "请阅读并同意");
        type(activity, 0, "12800000001");
        press(activity, activity.getString(R.string.get_verification_code));
        // Nothing is sent for a refused number, so there is no state to await: the test waits a
        // fixed 300 ms, then checks the server holds no code for it.
        Thread.sleep(300);
        assertNull(server.lastCode("12800000001"));

        type(activity, 0, PHONE);
        press(activity, activity.getString(R.string.get_verification_code));
        assertTrue(await(activity, () -> server.lastCode(PHONE) != null));
        // Types a code sure to differ from the one sent: 000000, or 111111 when 000000 is the real
        // code.
        type(activity, 1, server.lastCode(PHONE).equals("000000") ? "111111" : "000000");
        pressExact(activity, LoginPages.LOGIN);
        // Waits until the server has received the login form, so the checks below see the answer
        // to it and not a request still on its way.
        assertTrue(await(activity, () -> server.lastForm("api/login/mobileLogin") != null));
        // A fixed wait gives the app time to handle the refusal before the token flag is read.
        Thread.sleep(300);
        AppDriver.screen(activity);
        assertFalse(component().authSessionManager().getToken().getValue());
        // The login page stays, its welcome text still shown.
        assertTrue(shown(activity), shown(activity).contains(activity.getString(R.string.welcome_login)));
    }
}
