package com.gz91.ai;

import static com.gz91.ai.AppDriver.await;
import static com.gz91.ai.AppDriver.awaitShown;
import static com.gz91.ai.AppDriver.model;
import static com.gz91.ai.AppDriver.shown;
import static com.gz91.ai.AppDriver.signedIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.gz91.ai.server.LocalServer;

import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.ChatMessage;
import unnamed.ChatViewModel;
import unnamed.Message;
import unnamed.Navigator;
import unnamed.SpeechManager;
import unnamed.VoiceGesturesKt;

/**
 * Job 6 in the signed-in app, through the chat view model the app made and the speech SDK
 * stand-in: a reply read aloud (and stopped by a second tap), hold-to-talk into the input.
 */
@RunWith(RobolectricTestRunner.class)
public class VoiceTest {
    private LocalServer server;

    @Before
    public void setUp() {
        Navigator.backStack.setValue(Collections.emptyList());
        server = LocalServer.start();
    }

    @After
    public void tearDown() {
        AppDriver.finish();
        server.stop();
    }

    private ChatViewModel chat(MainActivity activity) throws Exception {
        assertTrue(shown(activity), awaitShown(activity, "小助手"));
        return model(activity, ChatViewModel.class);
    }

    @Test
    public void aReplyIsReadAloudToItsEndAndASecondTapStopsIt() throws Exception {
        signedIn(server, "13800000021");
        MainActivity activity = AppDriver.start();
        ChatViewModel vm = chat(activity);
        ChatMessage reply = new ChatMessage(0L, "msg-1", "c1", new Message("text", "你好，这是回复。", ""), 1, null, true,
                Collections.emptyList());
        vm.onItemOperate(reply, "play");
        assertTrue(await(activity, () -> "msg-1".equals(vm.playingId.getValue()) && vm.isPlaying.getValue()));
        assertTrue(await(activity, () -> vm.playingId.getValue() == null && !vm.isPlaying.getValue()));

        ChatMessage longer = new ChatMessage(0L, "msg-2", "c1", new Message("text", "这是一条很长的回复，".repeat(20), ""), 1, null,
                true, Collections.emptyList());
        vm.onItemOperate(longer, "play");
        assertTrue(await(activity, () -> "msg-2".equals(vm.playingId.getValue())));
        vm.onItemOperate(longer, "play");
        assertTrue(await(activity, () -> vm.playingId.getValue() == null));
    }

    @Test
    public void holdToTalkRecordsIntoTheInputAndNeedsTheMicrophone() throws Exception {
        signedIn(server, "13800000022");
        MainActivity activity = AppDriver.start();
        ChatViewModel vm = chat(activity);
        vm.input.setTextAndPlaceCursorAtEnd("请");
        boolean[] started = {false};
        VoiceGesturesKt.startSpeechRecognition(() -> {
            started[0] = true;
            return kotlin.Unit.INSTANCE;
        }, activity);
        assertFalse(started[0]);
        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);

        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        VoiceGesturesKt.startSpeechRecognition(() -> {
            started[0] = true;
            return kotlin.Unit.INSTANCE;
        }, activity);
        assertTrue(started[0]);
        assertTrue(await(activity, () -> vm.isRecording.getValue()));
        // Release: the engine finishes the utterance (the stand-in hears silence) and recording ends.
        SpeechManager.instance().engine.sendDirective(1100, "");
        assertTrue(await(activity, () -> !vm.isRecording.getValue()));
        assertEquals("请", String.valueOf(vm.input.getText()));
    }
}
