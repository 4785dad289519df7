/*
 * Checks reading replies aloud and hold-to-talk voice input in a signed-in app against a per-test
 * LocalServer. Each test signs a number in on the server before starting the activity, waits for
 * the chat screen and takes its ChatViewModel, then drives it both by presses and by direct calls,
 * asserting on the model's state and on the screen text. What recognition hears comes from the
 * speech.heard system property, which tearDown clears so it can't reach a later test.
 */
package com.gz91.ai;

import static com.gz91.ai.AppDriver.await;
import static com.gz91.ai.AppDriver.awaitShown;
import static com.gz91.ai.AppDriver.model;
import static com.gz91.ai.AppDriver.shown;
import static com.gz91.ai.AppDriver.signedIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.MotionEvent;

import com.gz91.ai.server.LocalServer;

import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import unnamed.ChatMessage;
import unnamed.ChatViewModel;
import unnamed.LayoutTreeNode;
import unnamed.Navigator;
import unnamed.PointerInputElement;
import unnamed.RecordAction;
import unnamed.SpeechManager;
import unnamed.VoiceTranscript;

/**
 * Job 6 in the signed-in app, through the chat view model the app made and the speech SDK
 * stand-in: a reply read aloud (and stopped by a second tap); on the chat screen, the voice bar held to talk.
 */
@RunWith(RobolectricTestRunner.class)
public class VoiceTest {
    private LocalServer server;

    @Before
    public void setUp() {
        // The back stack is process-wide, so each test starts with none.
        Navigator.backStack.setValue(Collections.emptyList());
        server = LocalServer.start();
    }

    @After
    public void tearDown() {
        AppDriver.finish();
        server.stop();
        System.clearProperty("speech.heard");
    }

    private ChatViewModel chat(MainActivity activity) throws Exception {
        // The agent's name on screen marks the chat as shown; only then is the model taken, so it
        // is the one the chat screen made.
        assertTrue(shown(activity), awaitShown(activity, "小助手"));
        return model(activity, ChatViewModel.class);
    }

    private static int shownCount(MainActivity activity, String text) {
        // Counts occurrences by splitting on the text taken literally, with limit -1 to keep
        // trailing empty parts: "(a)x(a)" split on "(a)" gives 3 parts, so 2.
        return shown(activity).split(java.util.regex.Pattern.quote(text), -1).length - 1;
    }

    @Test
    public void everyReplyOffersPlayShowsPlayingOnlyWhileItIsReadAndASecondTapStopsIt() throws Exception {
        signedIn(server, "13800000021");
        MainActivity activity = AppDriver.start();
        ChatViewModel vm = chat(activity);
        vm.sendMessage("你好");
        // Each reply whole (before its first frame its placeholder is the second message, not enabled).
        assertTrue(await(activity, () -> vm.messages.getValue().size() == 2 && vm.messages.getValue().get(0).enabled && !vm.busyState.getValue()));
        vm.sendMessage("这是一条很长的消息，".repeat(6));
        // Two exchanges make four messages; messages lists newest first, so index 0 is the second
        // reply.
        assertTrue(await(activity, () -> vm.messages.getValue().size() == 4 && vm.messages.getValue().get(0).enabled && !vm.busyState.getValue()));
        // Each reply offers play, counted by its parenthesised description in the screen text.
        assertTrue(shown(activity), await(activity, () -> shownCount(activity, "(播放)") == 2));

        // The newest reply comes first on the screen: reading it shows it playing, the other one still offers play.
        AppDriver.press(activity, "播放");
        ChatMessage newest = vm.messages.getValue().get(0);
        // playingId holds the id of the message being read; while set, that reply's play
        // description is replaced, leaving one.
        assertTrue(await(activity, () -> newest.id.equals(vm.playingId.getValue()) && shownCount(activity, "(播放)") == 1));
        // Reading ends on its own: playingId clears and both replies offer play again.
        assertTrue(await(activity, () -> vm.playingId.getValue() == null && shownCount(activity, "(播放)") == 2));

        AppDriver.press(activity, "播放");
        // isPlaying is awaited too, so the stop below comes while reading is under way.
        assertTrue(await(activity, () -> newest.id.equals(vm.playingId.getValue()) && vm.isPlaying.getValue()));
        // Operating play on the message already playing stops it, as a second tap does.
        vm.onItemOperate(newest, "play");
        assertTrue(await(activity, () -> vm.playingId.getValue() == null && shownCount(activity, "(播放)") == 2));
    }

    @Test
    public void holdingTheVoiceBarRecordsAndItsSendSendsWhatWasHeard() throws Exception {
        signedIn(server, "13800000022");
        MainActivity activity = AppDriver.start();
        ChatViewModel vm = chat(activity);
        AppDriver.pressExact(activity, "语音输入");
        // Voice input asks for the microphone.
        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        LayoutTreeNode bar = AppDriver.holdArea(AppDriver.screen(activity).getRootNode());
        assertNotNull(shown(activity), bar);
        // The shared SpeechManager's callback shows whether a recognition was started with a
        // VoiceTranscript.
        SpeechManager speech = SpeechManager.instance();

        // Without the microphone a long hold starts no recognition.
        AppDriver.touch(AppDriver.screen(activity), bar, MotionEvent.ACTION_DOWN, 0);
        // The bar shows recording even without the permission; only the recognition is withheld.
        assertTrue(await(activity, () -> recording(bar)));
        assertFalse(speech.callback instanceof VoiceTranscript);
        // Touch times are given explicitly, one second apart, as the gesture's event times.
        AppDriver.touch(AppDriver.screen(activity), bar, MotionEvent.ACTION_UP, 1000);

        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // Set before the next down, so the recognition it starts hears this text.
        System.setProperty("speech.heard", "你好");
        AppDriver.touch(AppDriver.screen(activity), bar, MotionEvent.ACTION_DOWN, 2000);
        assertTrue(await(activity, () -> recording(bar)));
        assertTrue(speech.callback instanceof VoiceTranscript);
        // What the user says (the stand-in microphone's setting) comes back as partial results, shown over the bar.
        assertTrue(shown(activity), awaitShown(activity, "你好"));
        AppDriver.touch(AppDriver.screen(activity), bar, MotionEvent.ACTION_UP, 3000);
        // Letting go ends the recording at once, with no wait.
        assertFalse(recording(bar));
        // After release the bar offers its send control, which sends what was heard.
        AppDriver.press(activity, "松开发送");
        // A message of type 0 carrying the heard text shows the speech was sent into the chat.
        assertTrue(await(activity, () -> vm.messages.getValue().stream().anyMatch(m -> m.type == 0 && "你好".equals(m.source.text))));
    }

    /** Whether the voice bar on node shows a recording (its gesture's recording state). */
    private static boolean recording(LayoutTreeNode node) {
        // Looks through the node's modifier elements for its pointer input, whose block is read as
        // a RecordAction.
        for (Object e : node.modifier.elements()) {
            if (e instanceof PointerInputElement) {
                // Only the first PointerInputElement is read; its recording state is taken as a
                // Boolean.
                return (Boolean) ((RecordAction) ((PointerInputElement) e).block).recording.getValue();
            }
        }
        // A node with no pointer input reads as not recording.
        return false;
    }
}
