/*
 * End-to-end test of the in-app update against LocalServer. The server publishes a newer version
 * with a random package, a signed-in MainActivity starts, and the test waits for the update dialog
 * to offer that version. It then presses download and compares the saved file with the published
 * bytes. Finally it presses install twice: the first press asks for the unknown-sources
 * permission, and once the package manager allows installs, the second press hands the file to the
 * installer.
 */
package com.gz91.ai;

import static com.gz91.ai.AppDriver.await;
import static com.gz91.ai.AppDriver.awaitShown;
import static com.gz91.ai.AppDriver.model;
import static com.gz91.ai.AppDriver.press;
import static com.gz91.ai.AppDriver.shown;
import static com.gz91.ai.AppDriver.signedIn;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;

import com.gz91.ai.server.LocalServer;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.Random;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.ChatViewModel;
import unnamed.Navigator;
import unnamed.UpdateInfo;

/** Job 8's self-update from the signed-in app: a newer version is offered, downloaded and installed. */
@RunWith(RobolectricTestRunner.class)
public class SelfUpdateTest {
    private LocalServer server;

    @Before
    public void setUp() {
        // Navigator.backStack is process-wide, so each test starts with an empty one.
        Navigator.backStack.setValue(Collections.emptyList());
        server = LocalServer.start();
    }

    @After
    public void tearDown() {
        // The activities are destroyed before the server stops, so nothing is left calling a
        // server that is gone.
        AppDriver.finish();
        server.stop();
    }

    @Test
    public void aNewerVersionIsOfferedDownloadedAndInstalled() throws Exception {
        // 300,000 bytes from a Random seeded with 7 are the same on every run; the file saved on
        // the device must match them byte for byte.
        byte[] apk = new byte[300_000];
        new Random(7).nextBytes(apk);
        server.publishVersion(2, "1.1.0", "修复了一些问题", 0, apk);
        signedIn(server, "13800000031");
        MainActivity activity = AppDriver.start();
        // The offer arrives once the backend answers, so the test waits for the dialog title
        // rather than reading the screen at once.
        assertTrue(shown(activity), awaitShown(activity, activity.getString(R.string.version_update_title)));
        assertTrue(shown(activity), shown(activity).contains("1.1.0"));

        press(activity, activity.getString(R.string.version_update_download));
        ChatViewModel vm = model(activity, ChatViewModel.class);
        assertTrue(shown(activity), awaitShown(activity, activity.getString(R.string.version_update_install)));
        // The saved path comes from the chat view model's update info, which is filled once the
        // download has finished.
        String path = ((UpdateInfo) vm.updateInfo.getValue()).apkPath;
        assertArrayEquals(apk, Files.readAllBytes(Paths.get(path)));

        // Installing asks for the install-unknown-apps permission first, then hands the package to the installer.
        press(activity, activity.getString(R.string.version_update_install));
        // Without permission to install packages, the first press opens the settings page for
        // unknown app sources and not the installer.
        Intent asked = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, asked.getAction());
        // Allowing package installs stands for the user granting the permission on that settings
        // page.
        shadowOf(activity.getPackageManager()).setCanRequestPackageInstalls(true);
        press(activity, activity.getString(R.string.version_update_install));
        Intent install = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The package is passed as a content URI with a read grant, so the installer can read a
        // file private to the app.
        assertEquals("content", install.getData().getScheme());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // The dialog's close control ends it.
        press(activity, activity.getString(R.string.modal_close));
        assertFalse(shown(activity), shown(activity).contains(activity.getString(R.string.version_update_title)));
    }
}
