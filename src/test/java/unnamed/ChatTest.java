/*
 * Drives the chat end to end under Robolectric, from the signed-in start that SignedInApp
 * provides, against a local server that records sent messages, socket frames and open sockets per
 * session. Each test acts either through ChatViewModel (sendMessage, switchClaw, the socket
 * manager) or through the drawn UI (press, screen, swipe). It then polls with await until the view
 * model's state and the server's records agree, and never assumes timing. shown(vm) lists messages
 * newest first, so index 0 is always the latest arrival.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;

import java.util.List;
import java.util.Map;

import com.gz91.ai.AppDriver;
import com.gz91.ai.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 3, the chat, from a signed-in start against the local backend. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest extends SignedInApp {

    /**
     * A reply counts as arrived only when the newest item is of type 1, carries exactly the
     * expected text and busyState is false, so a reply still growing frame by frame never passes.
     */
    private static void awaitReply(ChatViewModel vm, String text) throws InterruptedException {
        await("the reply " + text, () -> {
            List<ChatMessage> list = shown(vm);
            return !list.isEmpty() && list.get(0).type == 1 && text.equals(list.get(0).source.text) && !vm.busyState.getValue();
        });
    }

    @Test
    public void theSessionOpensAMessageGoesOutAndItsReplyStreamsIn() throws Exception {
        ChatViewModel vm = startChat();
        String session = vm.currentSessionState.getValue().id;
        // The chat opens on the first session the server lists for this user.
        assertEquals(server.sessionIds(userId).get(0), session);
        // The back stack changes under the chat (the login route the user signed in through): the app's
        // root recomposes around the chat page, which itself has nothing new to show.
        Navigator.reset(com.gz91.ai.navigation.auth.AuthRoutes.SmsLogin.INSTANCE);
        screen();

        assertTrue(vm.sendMessage("你好"));
        awaitReply(vm, "收到：你好");
        // The server received the user's text exactly once and nothing else.
        assertEquals(List.of("你好"), server.messages(session));
        List<ChatMessage> list = shown(vm);
        assertEquals(2, list.size());
        assertEquals("你好", list.get(1).source.text);
        // The question (index 1) and its reply (index 0) carry the same messageId.
        assertEquals(list.get(0).messageId, list.get(1).messageId);
        // Frames are acknowledged by seq; waiting for the final ack means the exchange has fully
        // settled on both sides before the screen is read.
        await("the last frame acknowledged", () -> server.frames(session).contains("{\"type\":\"ack\",\"seq\":4}"));
        String screen = screen();
        assertTrue(screen, screen.contains("收到：你好"));
    }

    /** A reply streamed in frames is parsed as it grows and ends drawn as the same reply in one frame. */
    @Test
    public void aReplyStreamedInFramesEndsDrawnAsInOneFrame() throws Exception {
        ChatViewModel vm = startChat();
        // A 200 ms gap between frames makes the reply arrive in several pieces, so half-finished
        // blocks such as an open fence or a partial table are parsed on the way.
        server.setFrameDelayMillis(200);
        // Heading, list, table, code fence and display math, so every block kind is re-parsed
        // while it grows.
        String message = "\n# 标题\n\n- 一\n- 二\n\n| a | b |\n|---|---|\n| 1 | 2 |\n\n```kotlin\nval x = 1\n```\n\n$$\n\\frac{a}{b}\n$$\n";
        assertTrue(vm.sendMessage(message));
        awaitReply(vm, "收到：" + message);
        screen();
        List<String> drawn = ComposeContainerView.find(activity.getWindow().getDecorView()).texts();
        List<String> oneFrame = MarkdownReplyTest.render(shown(vm).get(0), java.util.Collections.emptyMap()).texts();
        // indexOfSubList requires the single-frame rendering to appear as one unbroken run within
        // everything drawn on the window, which also holds texts from other views.
        assertTrue(drawn + "\n" + oneFrame, java.util.Collections.indexOfSubList(drawn, oneFrame) >= 0);
    }

    @Test
    public void historyComesTwentyAtATimeNewestFirstOlderPagesBelow() throws Exception {
        String session = server.sessionIds(userId).get(0);
        Store store = new Store(RuntimeEnvironment.getApplication(), component().apiClient());
        // Twenty-five messages whose timestamps differ only in the seconds, e.g. i = 7 gives
        // 10:00:07; %02d keeps the text order equal to the numeric order.
        for (int i = 0; i < 25; i++) {
            store.save(new ChatMessage(0L, "msg-" + i, session, new Message("text", "第" + i + "条", ""), 0,
                    String.format("2026-01-01 10:00:%02d", i), true, null, 128));
        }
        ChatViewModel vm = startChat();
        // The first page holds 20 messages, newest first: 24 down to 5.
        assertEquals(20, shown(vm).size());
        assertEquals("第24条", shown(vm).get(0).source.text);
        assertEquals("第5条", shown(vm).get(19).source.text);

        // Drawing older messages into view loads the next page once the oldest one shows.
        for (int i = 0; i < 40 && shown(vm).size() < 25; i++) {
            AppDriver.swipe(activity, true);
        }
        // historyState turning false as well shows that the page load has finished, not just that
        // items appeared.
        await("page 2", () -> shown(vm).size() == 25 && !vm.historyState.getValue());
        assertEquals("第0条", shown(vm).get(24).source.text);
        assertFalse(vm.canLoadMore);
        // With no more, the list's load-more action (ViewActionTask 10) asks for no further page.
        new ViewActionTask(0, vm, ChatViewModel.class, "loadMoreMessages", "loadMoreMessages()V", 0, 0, 10).provide();
        // With canLoadMore false, the action leaves pageNumber at 2, the second page that was just
        // loaded.
        assertEquals(2, vm.pageNumber);
    }

    @Test
    public void theMenuClearsTheChatAfterAskingOnceAndTheDrawerOpensSettings() throws Exception {
        ChatViewModel vm = startChat();
        String session = vm.currentSessionState.getValue().id;
        assertTrue(vm.sendMessage("清空前"));
        awaitReply(vm, "收到：清空前");
        // The overflow menu first, then its clear-all entry, which must ask before acting.
        press("⋮");
        press("清空聊天记录");
        String asked = screen();
        assertTrue(asked, asked.contains("确定删除消息记录吗？"));
        // The dialog shown is the clear-all confirmation, not the one for deleting a single
        // message.
        assertFalse(asked, asked.contains("确定删除该消息吗？"));
        press("确定");
        // Cleared both on screen and in the stored history's first page.
        await("the chat cleared", () -> shown(vm).isEmpty() && vm.store.page(session, 1, 20).isEmpty());
        assertFalse(screen().contains("确定删除消息记录吗？"));

        press("菜单");
        press("设置");
        await("the settings page", () -> screen().contains("清除缓存"));
    }

    @Test
    public void anAgentListThatFailedShowsTheErrorAndItsRetryLoadsIt() throws Exception {
        // The next request to the agent list fails, so the activity built below opens on the error
        // state with its retry.
        server.failNext("api/claw/list");
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        await("the error", () -> screen().contains("点击重试"));
        press("点击重试");
        // The retry has to bring the chat all the way to a connected socket, not just hide the
        // error.
        awaitConnected(viewModel(ChatViewModel.class, activity.e()));
        assertFalse(screen().contains("点击重试"));
    }

    @Test
    public void switchingKeepsEachSessionsDraftAndMessagesAndARestartOpensTheLastSession() throws Exception {
        // A second agent for the same user, so the contact list has an entry at index 1 to switch
        // to.
        new AgentRepository(component().apiClient()).create(Map.of("id", "t1", "user_id", userId, "agent_name", "第二个"));
        ChatViewModel vm = startChat();
        String first = vm.currentSessionState.getValue().id;
        assertTrue(vm.sendMessage("在第一个"));
        awaitReply(vm, "收到：在第一个");
        // A draft left unsent in the first session.
        vm.input.setTextAndPlaceCursorAtEnd("写了一半");

        Contact second = vm.contactsState.getValue().get(1);
        vm.switchClaw(second, false, false);
        await("the second session", () -> vm.currentSessionState.getValue().id.equals(second.id));
        awaitConnected(vm);
        // Drafts are kept per session: the second one starts with an empty input and no messages.
        assertEquals("", vm.input.getText().toString());
        assertTrue(shown(vm).isEmpty());
        // Switching away closes the first session's socket on the server.
        await("the first socket closed", () -> server.openSockets(first) == 0);

        leaveApp();
        // After the app is left, its socket closes; the new start below must reopen the session
        // that was current, the second one.
        await("the app's socket closed", () -> server.openSockets(second.id) == 0);
        ChatViewModel again = startChat();
        assertEquals(second.id, again.currentSessionState.getValue().id);

        again.switchClaw(contact(again, first), false, false);
        await("the first session again", () -> again.currentSessionState.getValue().id.equals(first));
        awaitConnected(again);
        // Back in the first session, the draft and both messages from before the restart return.
        assertEquals("写了一半", again.input.getText().toString());
        assertEquals(2, shown(again).size());
        assertEquals("收到：在第一个", shown(again).get(0).source.text);
    }

    @Test
    public void anOfflineAgentsNoticeIsItsReplyAndAnAgentNotSetUpOffersSetupInsteadOfOpening() throws Exception {
        new AgentRepository(component().apiClient()).create(Map.of("id", "t1", "user_id", userId, "agent_name", "第二个"));
        ChatViewModel vm = startChat();
        Contact first = vm.currentSessionState.getValue();
        // With the agent offline, the server answers a message with a notice that arrives as a
        // type 1 reply naming the agent.
        server.setAgentOnline(first.id, false);
        assertTrue(vm.sendMessage("在吗"));
        await("the offline notice", () -> shown(vm).get(0).type == 1
                && ("Agent " + first.name + " 不在线").equals(shown(vm).get(0).source.text));

        Contact second = vm.contactsState.getValue().get(1);
        // The second agent is not set up, so the switch is refused: the setup offer shows, the
        // current session stays the first and no socket opens to the second.
        server.setAgentReady(second.id, false);
        vm.switchClaw(second, true, false);
        await("the setup offer", () -> vm.showAgentSetup.getValue());
        assertFalse(vm.agentSetupMessage.getValue().isEmpty());
        assertEquals(first.id, vm.currentSessionState.getValue().id);
        assertEquals(1, server.openSockets(first.id));
        assertEquals(0, server.openSockets(second.id));
    }

    @Test
    public void aReplyIsCopiedToTheClipboardAndADeletedMessageLeavesListAndHistory() throws Exception {
        ChatViewModel vm = startChat();
        String session = vm.currentSessionState.getValue().id;
        assertTrue(vm.sendMessage("记住我"));
        awaitReply(vm, "收到：记住我");

        // The reply's actions row (the first commit's ItemActionLambda behind each icon).
        press("复制");
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("收到：记住我", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已复制", Toasts.shown.get(Toasts.shown.size() - 1));

        Store store = vm.store;
        // Both messages must be stored before deleting, so the deletion is checked against the
        // history and not against a save still pending.
        await("both stored", () -> store.page(session, 1, 20).size() == 2);
        press("删除");
        await("the reply gone", () -> shown(vm).size() == 1 && store.page(session, 1, 20).size() == 1);
        assertEquals("记住我", shown(vm).get(0).source.text);
        // The stored survivor is type 0, the user's own message, so it was the reply that was
        // deleted.
        assertEquals(0, store.page(session, 1, 20).get(0).type);
    }

    @Test
    public void imagesSentTogetherStayOneMessageEachOnTheScreenAndInTheHistory() throws Exception {
        ChatViewModel vm = startChat();
        String session = vm.currentSessionState.getValue().id;
        for (String name : new String[] {"pic1.png", "pic2.png"}) {
            // Each picked file holds only its own name as bytes and is passed on as a file Uri.
            java.io.File picked = new java.io.File(activity.getCacheDir(), name);
            java.nio.file.Files.write(picked.toPath(), name.getBytes());
            // The count before each add lets the wait require exactly one new attachment, with
            // every attachment ready.
            int before = vm.attachmentsState.getValue().size();
            vm.addAttachment(true, android.net.Uri.fromFile(picked));
            await(name + " ready", () -> vm.attachmentsState.getValue().size() == before + 1
                    && vm.attachmentsState.getValue().stream().allMatch(image -> image.isReady));
        }
        // Both tiles show in the attachments row (the picked files are no pictures: neither could be uploaded).
        String row = screen();
        // With limit -1, split keeps trailing empty pieces, so the pieces minus one equal the
        // occurrences: two labels give three pieces, hence 2.
        assertEquals(row, 2, row.split("\"上传失败\"", -1).length - 1);
        assertTrue(vm.sendMessage("看图"));
        // The backend names both attachments in its reply.
        await("the reply", () -> shown(vm).get(0).source.text.matches("收到：看图\\s+附件：.*、.*") && !vm.busyState.getValue());
        // Each image is its own message of kind image, next to the text message.
        assertEquals(2, shown(vm).stream().filter(m -> m.source.kind.equals("image")).count());
        await("both images stored", () -> vm.store.page(session, 1, 20).stream().filter(m -> m.source.kind.equals("image")).count() == 2);
    }

    @Test
    public void aDroppedSocketReconnectsAsDoASendWhileDisconnectedAndComingBackToTheApp() throws Exception {
        ChatViewModel vm = startChat();
        String session = vm.currentSessionState.getValue().id;
        // Cancelling the raw socket imitates a dropped connection; waiting for the state to leave
        // ConnectedState first keeps awaitConnected from passing on the old state.
        vm.socketManager.session.socket.cancel();
        await("the failure seen", () -> vm.socketManager.state.getValue() != ConnectedState.INSTANCE);
        awaitConnected(vm);
        assertTrue(vm.sendMessage("又连上了"));
        awaitReply(vm, "收到：又连上了");

        vm.socketManager.disconnect();
        await("closed", () -> server.openSockets(session) == 0);
        // sendMessage refuses while disconnected, returns false, shows the reconnecting toast and
        // starts the reconnect awaited below.
        assertFalse(vm.sendMessage("没连上"));
        assertEquals("未连接到服务器，正在尝试重新连接...", Toasts.shown.get(Toasts.shown.size() - 1));
        awaitConnected(vm);
        await("one socket", () -> server.openSockets(session) == 1);
        // The refused message never reached the server; only the earlier one did.
        assertEquals(List.of("又连上了"), server.messages(session));

        vm.socketManager.disconnect();
        await("closed again", () -> server.openSockets(session) == 0);
        // Pausing and resuming the activity is enough to bring the connection back.
        controller.pause().resume();
        awaitConnected(vm);
        await("one socket after coming back", () -> server.openSockets(session) == 1);
        // The earlier message and its reply are still the only two items shown.
        assertEquals(2, shown(vm).size());
    }
}
