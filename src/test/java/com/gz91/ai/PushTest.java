/*
 * Robolectric test of the push path with no activity running. A broadcast shaped like a received
 * JPush message is sent to the app's package and delivered by idling the main looper. The test
 * checks that PushUtils' unread count for the message's session rises, that a notification
 * carrying the message text is posted, and that sending the notification's content intent starts
 * MainActivity with that session's id and clears its unread entry.
 */
package com.gz91.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import unnamed.PushUtils;

/** Job 9: a pushed message of an agent session is notified; opening it starts the app on that session. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @Test
    public void aPushedMessageIsNotifiedAndOpeningItStartsTheAppOnItsSession() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // The JSON extra carries cid s1, which keys both the unread count and the extra on the
        // started intent.
        app.sendBroadcast(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED).setPackage(app.getPackageName())
                .addCategory("com.gz91.ai")
                .putExtra(JPushInterface.EXTRA_MSG_ID, "m1")
                .putExtra(JPushInterface.EXTRA_TITLE, "小助手")
                .putExtra(JPushInterface.EXTRA_MESSAGE, "你好")
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"cid\":\"s1\"}"));
        // Idling delivers the broadcast to its receiver.
        ShadowLooper.idleMainLooper();
        assertEquals(Integer.valueOf(1), PushUtils.unreadCount.getValue().get("s1"));

        // Only the first posted notification is checked, since this is the only message sent.
        Notification shown = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        assertEquals("你好", String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TEXT)));
        // Sending the content intent stands for the user tapping the notification.
        shown.contentIntent.send();
        ShadowLooper.idleMainLooper();

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("s1", started.getStringExtra("cid"));
        // Opening the notification removes the session's entry entirely, so the lookup gives null
        // rather than zero.
        assertNull(PushUtils.unreadCount.getValue().get("s1"));
    }
}
