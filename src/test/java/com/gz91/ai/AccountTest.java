/*
 * Runs the app under Robolectric against a LocalServer started fresh for every test, drives it
 * through AppDriver and checks both the screen and the backend. One test signs out from the
 * settings and checks that the login page returns and that the stored auth data and token are
 * cleared; the other walks the account-deletion dialog through cancel, a missing code and a wrong
 * code before the real one.
 */
package com.gz91.ai;

import static com.gz91.ai.AppDriver.await;
import static com.gz91.ai.AppDriver.awaitShown;
import static com.gz91.ai.AppDriver.component;
import static com.gz91.ai.AppDriver.press;
import static com.gz91.ai.AppDriver.pressExact;
import static com.gz91.ai.AppDriver.shown;
import static com.gz91.ai.AppDriver.signedIn;
import static com.gz91.ai.AppDriver.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

import unnamed.Navigator;

/** Job 2's account end: signing out from the settings, deleting the account from the about page. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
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
    public void loggingOutInTheSettingsLeadsToTheLoginPage() throws Exception {
        signedIn(server, "13800000003");
        MainActivity activity = AppDriver.start();
        assertTrue(shown(activity), awaitShown(activity, "小助手"));
        Navigator.open(CommonRoutes.Settings.INSTANCE);
        press(activity, activity.getString(R.string.logout));
        assertTrue(shown(activity), awaitShown(activity, activity.getString(R.string.welcome_login)));
        // The check passes once auth_info reads as empty; a removed key passes too, since the
        // fallback given to decodeString is also empty.
        assertTrue(await(activity, () -> "".equals(MMKV.defaultMMKV().decodeString("auth_info", ""))));
        assertFalse(component().authSessionManager().getToken().getValue());
    }

    @Test
    public void deletingTheAccountWithTheSmsCodeRemovesItAtTheBackendAndSignsOut() throws Exception {
        String phone = "13800000004";
        String userId = signedIn(server, phone);
        // The phone an SMS sign-in keeps: the code that confirms the deletion goes there.
        MMKV.defaultMMKV().encode("saved_phone", phone);
        MainActivity activity = AppDriver.start();
        assertTrue(shown(activity), awaitShown(activity, "小助手"));
        Navigator.open(CommonRoutes.About.INSTANCE);
        press(activity, activity.getString(R.string.about_delete_accent));
        // The confirmation first: cancelling keeps the account.
        assertTrue(shown(activity), shown(activity).contains("注销账号后个人信息和收到的消息将被永久删除，确定要注销吗？"));
        pressExact(activity, "取消");
        // Cancelling must not reach the backend: the user still exists.
        assertTrue(server.userExists(userId));
        press(activity, activity.getString(R.string.about_delete_accent));
        // Without the code nothing is sent; with a wrong one the backend keeps the account.
        pressExact(activity, "确定");
        assertTrue(server.userExists(userId));
        pressExact(activity, activity.getString(R.string.get_verification_code));
        // Waiting for the countdown text formatted with 60 shows the code request went out before
        // lastCode is read.
        assertTrue(shown(activity), awaitShown(activity, activity.getString(R.string.countdown_verification_code, 60)));
        String code = server.lastCode(phone);
        // Types a code sure to be wrong: if the real code is 000000 it types 111111, otherwise
        // 000000, so the two never match.
        type(activity, 0, code.equals("000000") ? "111111" : "000000");
        pressExact(activity, "确定");
        // The wrong code still reaches api/user/delete, yet the next line requires the user to
        // survive it.
        assertTrue(await(activity, () -> server.lastForm("api/user/delete") != null));
        assertTrue(server.userExists(userId));
        press(activity, activity.getString(R.string.about_delete_accent));
        type(activity, 0, code);
        pressExact(activity, "确定");
        assertTrue(shown(activity), awaitShown(activity, activity.getString(R.string.welcome_login)));
        assertFalse(server.userExists(userId));
        assertFalse(component().authSessionManager().getToken().getValue());
        // The last delete form must name the signed-in user, checking which account was removed
        // and not just that one was.
        assertEquals(userId, server.lastForm("api/user/delete").get("user_id"));
    }
}
