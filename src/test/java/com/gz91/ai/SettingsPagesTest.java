/*
 * End-to-end tests of the settings, about, feedback and quick-word pages against a LocalServer
 * started fresh for each test. Each test signs a new user in through AppDriver, starts
 * MainActivity, and waits for the chat. It then opens pages either by presses or directly through
 * Navigator.open. Results are checked both on screen and where they are kept: MMKV for the
 * switches, DarkMode for the theme, and the server for feedback and quick words. tearDown destroys
 * the activities before stopping the server.
 */
package com.gz91.ai;

import static com.gz91.ai.AppDriver.await;
import static com.gz91.ai.AppDriver.model;
import static com.gz91.ai.AppDriver.awaitShown;
import static com.gz91.ai.AppDriver.press;
import static com.gz91.ai.AppDriver.pressExact;
import static com.gz91.ai.AppDriver.shown;
import static com.gz91.ai.AppDriver.signedIn;
import static com.gz91.ai.AppDriver.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Vibrator;

import com.gz91.ai.navigation.common.CommonRoutes;
import com.gz91.ai.server.LocalServer;
import com.tencent.mmkv.MMKV;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import unnamed.AboutViewModel;
import unnamed.ChatActionLambda;
import unnamed.ChatViewModel;
import unnamed.ContactRepository;
import unnamed.DarkMode;
import unnamed.Navigator;
import unnamed.SettingsViewModel;

/** Job 8 from the signed-in app: the settings page, the about and legal pages, feedback, quick words. */
@RunWith(RobolectricTestRunner.class)
public class SettingsPagesTest {
    /**
     * Replaced in every test, so users and their data never carry over between tests.
     */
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

    /**
     * Waits for the string that the about-page test also takes to mean the chat is shown.
     */
    private MainActivity startSignedIn(String phone) throws Exception {
        signedIn(server, phone);
        MainActivity activity = AppDriver.start();
        assertTrue(shown(activity), awaitShown(activity, "小助手"));
        return activity;
    }

    @Test
    public void settingsKeepSoundVibrationAndOpenTheAccountAndAboutPages() throws Exception {
        // Granted before the activity starts, as an install would grant it, so the vibration on
        // switching is allowed.
        AppDriver.grantDeclared(android.Manifest.permission.VIBRATE);
        MainActivity activity = startSignedIn("13800000011");
        // Opens the settings page directly on the navigator, without tapping through the chat.
        Navigator.open(CommonRoutes.Settings.INSTANCE);

        press(activity, "声音");
        // Each check reads with the default opposite to the expected value, so a key that was
        // never written cannot make the assertion pass.
        assertFalse(MMKV.defaultMMKV().decodeBool(SettingsViewModel.KEY_SOUND, true));
        press(activity, "震动");
        assertFalse(MMKV.defaultMMKV().decodeBool(SettingsViewModel.KEY_VIBRATION, true));
        press(activity, "声音");
        assertTrue(MMKV.defaultMMKV().decodeBool(SettingsViewModel.KEY_SOUND, false));
        press(activity, "震动");
        assertTrue(MMKV.defaultMMKV().decodeBool(SettingsViewModel.KEY_VIBRATION, false));
        // Switching vibration on gives a short vibration.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        Vibrator vibrator = activity.getSystemService(Vibrator.class);
        assertTrue(await(activity, () -> shadowOf(vibrator).getMilliseconds() == 30L));

        // The first commit's rows: hiding the start page (its switch), the cache, the account page (WeChat, QQ, password, deleting).
        assertTrue(shown(activity), shown(activity).contains("\"" + activity.getString(R.string.settings_title) + "\""));
        assertTrue(shown(activity), shown(activity).contains("\"" + activity.getString(R.string.settings_hide_splash_desc) + "\""));
        assertTrue(shown(activity), shown(activity).contains("\"" + activity.getString(R.string.settings_clear_cache) + "\""));
        // The account page is checked for its four rows, and back returns to settings.
        press(activity, activity.getString(R.string.settings_account_security));
        String account = shown(activity);
        for (int id : new int[] {R.string.wechat, R.string.qq, R.string.change_password, R.string.delete_account}) {
            assertTrue(account, account.contains("\"" + activity.getString(id) + "\""));
        }
        press(activity, "‹");
        // The about row opens the about page, where the dark mode is chosen.
        press(activity, activity.getString(R.string.settings_about_app));
        press(activity, activity.getString(R.string.settings_dark_mode));
        // pressExact matches only a text equal to the option, because press would take the first
        // text that merely contains it.
        pressExact(activity, activity.getString(R.string.settings_dark_mode_dark));
        assertEquals(DarkMode.DARK, DarkMode.stored());
        assertTrue(shown(activity), shown(activity).contains("\"" + activity.getString(R.string.settings_dark_mode_dark) + "\""));
    }

    @Test
    public void theAboutPageOpensTheLegalPagesInTheApp() throws Exception {
        MainActivity activity = startSignedIn("13800000012");
        Navigator.open(CommonRoutes.Settings.INSTANCE);
        press(activity, activity.getString(R.string.settings_about_app));
        // The about list shows the installed version, and the dark-mode choice made there, beside their labels.
        assertTrue(shown(activity), shown(activity).contains("\"V" + AboutViewModel.versionName(activity) + "\""));
        press(activity, activity.getString(R.string.settings_dark_mode));
        pressExact(activity, activity.getString(R.string.settings_dark_mode_light));
        assertEquals(DarkMode.LIGHT, DarkMode.stored());
        assertTrue(shown(activity), shown(activity).contains("\"" + activity.getString(R.string.settings_dark_mode_light) + "\""));
        press(activity, activity.getString(R.string.about_privacy_policy));
        // The page shows in a WebView; its ⋮ menu refreshes it or opens it in the browser.
        assertTrue(shown(activity), shown(activity).contains(AboutViewModel.PRIVACY_POLICY_URL));
        // The WebView's shadow records the last loaded URL and the number of reloads, which the
        // refresh and browser checks below depend on.
        android.webkit.WebView page = AppDriver.webView(AppDriver.screen(activity).getRootNode());
        assertEquals(AboutViewModel.PRIVACY_POLICY_URL, shadowOf(page).getLastLoadedUrl());
        press(activity, activity.getString(R.string.web_more_options));
        press(activity, activity.getString(R.string.web_menu_refresh));
        // Exactly one reload after one refresh press; await allows for the reload arriving through
        // the looper.
        assertTrue(await(activity, () -> shadowOf(page).getReloadInvocations() == 1));
        press(activity, activity.getString(R.string.web_more_options));
        press(activity, activity.getString(R.string.web_menu_open_browser));
        // Opening in the browser starts an external view intent on the same URL rather than
        // loading the page in the WebView.
        Intent browser = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(AboutViewModel.PRIVACY_POLICY_URL, String.valueOf(browser.getData()));
        // The first back leaves the web page for the about page, which is recognised by
        // about_delete_accent; two more backs pass through settings to the chat.
        press(activity, "‹");
        assertTrue(shown(activity), shown(activity).contains(activity.getString(R.string.about_delete_accent)));
        // Back from the pages opened over the chat leads to the chat again.
        press(activity, "‹");
        press(activity, "‹");
        assertTrue(shown(activity), shown(activity).contains("\"小助手\""));
    }

    @Test
    public void feedbackIsCheckedSentAndListedWithItsReply() throws Exception {
        String userId = signedIn(server, "13800000013");
        MainActivity activity = AppDriver.start();
        assertTrue(awaitShown(activity, "小助手"));
        // The about page is opened directly, and the feedback row is pressed from there.
        Navigator.open(CommonRoutes.About.INSTANCE);
        press(activity, activity.getString(R.string.settings_feedback));
        // Field 0 takes the phone number and field 1 the content. This number is one digit short,
        // so the submission must be refused.
        type(activity, 0, "1380000001");
        type(activity, 1, "希望支持深色图标");
        press(activity, "提交");
        // A fixed wait stands in for a server answer that never comes; after it, the server still
        // holds no feedback for the user.
        Thread.sleep(300);
        assertEquals(Collections.emptyList(), server.feedback(userId));

        // With the full number the same content is accepted; the server receives it and the page
        // lists it.
        type(activity, 0, "13800000013");
        press(activity, "提交");
        assertTrue(await(activity, () -> server.feedback(userId).contains("希望支持深色图标")));
        assertTrue(shown(activity), awaitShown(activity, "希望支持深色图标"));
        // The reply is written on the server, so the feedback page is left and reopened to load
        // it.
        server.replyToFeedback(userId, "已收到，谢谢");
        press(activity, "‹");
        press(activity, activity.getString(R.string.settings_feedback));
        assertTrue(shown(activity), awaitShown(activity, "已收到，谢谢"));

        // The list comes a page at a time, newest first: its end brings the next page.
        for (int i = 1; i <= ContactRepository.PAGE_SIZE; i++) {
            AppDriver.component().contactRepository().submitFeedback(Map.of("user_id", userId, "mobile", "13800000013", "content", "反馈" + i));
        }
        press(activity, "‹");
        press(activity, activity.getString(R.string.settings_feedback));
        // Newest first, the reopened list starts with the entry numbered 20 and does not yet reach
        // the reply.
        assertTrue(shown(activity), awaitShown(activity, "反馈20"));
        assertFalse(shown(activity), shown(activity).contains("已收到，谢谢"));
        // Each swipe up moves the finger from 70 % to 30 % of the height, scrolling toward the
        // list's end, where the next page loads. The loop stops once the reply shows, or after 40
        // swipes.
        for (int i = 0; i < 40 && !shown(activity).contains("已收到，谢谢"); i++) {
            AppDriver.swipe(activity, false);
        }
        assertTrue(shown(activity), awaitShown(activity, "已收到，谢谢"));
    }

    /** The quick-word sheet is open over the chat and lists word (its texts follow its title). */
    private static boolean inSheet(MainActivity activity, String word) {
        String screen = shown(activity);
        int title = screen.indexOf("\"" + activity.getString(R.string.quick_word) + "\"");
        return title >= 0 && screen.indexOf("\"" + word, title) >= 0;
    }

    @Test
    public void theChatsQuickWordSheetAddsEditsUsesAndDeletesAWord() throws Exception {
        String userId = signedIn(server, "13800000014");
        MainActivity activity = AppDriver.start();
        assertTrue(awaitShown(activity, "小助手"));
        ChatViewModel chat = model(activity, ChatViewModel.class);
        // The chat's input action (IdleState binds ChatActionLambda 7 to it) opens the quick-word sheet.
        new ChatActionLambda(chat, 7).a();
        assertTrue(shown(activity), awaitShown(activity, "\"" + activity.getString(R.string.quick_word) + "\""));
        press(activity, activity.getString(R.string.add));
        type(activity, 0, "帮我总结一下");
        // The counter shows the typed word's 6 characters against a limit of 100.
        assertTrue(shown(activity), shown(activity).contains("\"6\"\n") && shown(activity).contains("\"/100\""));
        press(activity, activity.getString(R.string.create_finish));
        // The server must hold exactly this one word, so a duplicate or a leftover would fail the
        // check.
        assertTrue(await(activity, () -> server.quickWords(userId).equals(Collections.singletonList("帮我总结一下"))));
        // Saved, the editor closes; the sheet, still open over the chat, lists the word.
        assertTrue(shown(activity), await(activity, () -> inSheet(activity, "帮我总结一下")));

        // In edit mode a tap opens the word's editor.
        press(activity, activity.getString(R.string.edit));
        // In edit mode, pressExact on the word opens its editor; field 0 is then the editor's
        // text.
        pressExact(activity, "帮我总结一下");
        type(activity, 0, "帮我翻译一下");
        press(activity, activity.getString(R.string.create_finish));
        assertTrue(await(activity, () -> server.quickWords(userId).equals(Collections.singletonList("帮我翻译一下"))));
        assertTrue(shown(activity), await(activity, () -> inSheet(activity, "帮我翻译一下")));

        // Otherwise a tap puts the word into the input and closes the sheet.
        pressExact(activity, "帮我翻译一下");
        // Using a word writes it into the chat's input and collapses the menu.
        assertEquals("帮我翻译一下", chat.input.getText().toString());
        assertFalse(chat.menuExpanded.getValue());
        // An empty word makes inSheet test only for the title, so this asserts that the sheet is
        // closed.
        assertFalse(shown(activity), inSheet(activity, ""));

        // A new sheet loads the user's words from the backend; the editor deletes one.
        AppDriver.component().quickWordRepository().words.setValue(Collections.emptyList());
        new ChatActionLambda(chat, 7).a();
        assertTrue(shown(activity), await(activity, () -> inSheet(activity, "帮我翻译一下")));
        press(activity, activity.getString(R.string.edit));
        pressExact(activity, "帮我翻译一下");
        // Deleting from the editor must leave the user's list on the server empty.
        press(activity, "删除");
        assertTrue(await(activity, () -> server.quickWords(userId).isEmpty()));
    }
}
