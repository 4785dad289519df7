/*
 * Exercises agent management and timed tasks in a signed-in app, building on SignedInApp's
 * activity, server, userId and helpers such as startChat, press, type, await, screen, contact and
 * viewModel. Tests mix presses on the screen with calls straight into view models and check the
 * outcome three ways: model state, the server's records and forms, and the toasts kept in
 * Toasts.shown. Toasts.shown keeps every toast in order, so lastToast reads the newest while
 * contains finds one anywhere.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.Map;

import com.gz91.ai.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 7, the agents (create, rename, delete, reset, bind) and their timed tasks, from a signed-in start. */
@RunWith(RobolectricTestRunner.class)
public class AgentsTest extends SignedInApp {

    /**
     * The newest toast, or null when none was shown, so an assert tells a missing toast from a
     * different one.
     */
    private static String lastToast() {
        return Toasts.shown.isEmpty() ? null : Toasts.shown.get(Toasts.shown.size() - 1);
    }

    @Test
    public void anAgentIsRenamedTrimmedNotBlankAndADeletedCurrentAgentGivesWayToTheNext() throws Exception {
        // A second agent is made on the server before the chat starts, so deleting the current one
        // leaves another to become current.
        new AgentRepository(component().apiClient()).create(Map.of("id", "t1", "user_id", userId, "agent_name", "第二个"));
        ChatViewModel vm = startChat();
        Contact first = vm.currentSessionState.getValue();

        // The ⋮ menu's 修改名称 opens the rename dialog; a tap outside or its cancel closes it, its confirm renames.
        for (boolean outside : new boolean[] {true, false}) {
            press("⋮");
            press("修改名称");
            await("the rename dialog", () -> screen().contains("请输入新的连接名称"));
            if (outside) {
                AppDriver.dismissDialog(activity);
            } else {
                press("取消");
            }
            // Each pass waits for the dialog to close before the next opens it, so no await sees
            // the old one.
            await("the dialog closed", () -> !screen().contains("请输入新的连接名称"));
        }
        press("⋮");
        press("修改名称");
        // The dialog's field is the last text field listed, after any on the page beneath it.
        List<TextFieldElement> fields = AppDriver.fields(AppDriver.screen(activity).getRootNode());
        // Spaces on both sides check that the name is trimmed before it is sent and shown.
        fields.get(fields.size() - 1).setText("  新名字 ");
        press("确定");
        await("renamed", () -> "新名字".equals(contact(vm, first.id).name) && !screen().contains("请输入新的连接名称"));
        // agent_txt in the rename form carries the trimmed name.
        assertEquals("新名字", server.lastForm("api/claw/rename").get("agent_txt"));
        assertEquals("新名字", vm.currentSessionState.getValue().name);
        // A blank name, called on the model directly, is refused with a toast.
        vm.editClawName(first, "   ");
        assertEquals("请输入名称", lastToast());

        vm.deleteClaw(vm.currentSessionState.getValue());
        await("the next agent current", () -> vm.currentSessionState.getValue() != null
                && !vm.currentSessionState.getValue().id.equals(first.id));
        // awaitConnected waits for the new current agent's connection.
        awaitConnected(vm);
        assertNull(contact(vm, first.id));
        // The server no longer lists the agent for the user and holds no socket open to it.
        assertFalse(server.sessionIds(userId).contains(first.id));
        assertEquals(0, server.openSockets(first.id));
    }

    @Test
    public void resettingTheAgentClearsTheChatAndReconnectsToAFreshSession() throws Exception {
        ChatViewModel vm = startChat();
        Contact before = vm.currentSessionState.getValue();
        // sendMessage returns true when the message is taken.
        assertTrue(vm.sendMessage("你好"));
        // The whole reply (its placeholder counts as the second message before any frame comes).
        await("the reply", () -> shown(vm).size() == 2 && "收到：你好".equals(shown(vm).get(0).source.text) && !vm.busyState.getValue());

        // The drawer's "编辑" on the current agent opens its sheet: 重置智能体 there.
        press("菜单");
        press("编辑");
        press("重置智能体");
        // The reset shows as a new remoteId on the current contact.
        await("a fresh backend session", () -> vm.currentSessionState.getValue() != null
                && !before.remoteId.equals(vm.currentSessionState.getValue().remoteId));
        awaitConnected(vm);
        await("the reset told", () -> Toasts.shown.contains("重置成功"));
        // The chat holds no messages once reset.
        assertTrue(shown(vm).isEmpty());
        assertTrue(vm.sendMessage("再来"));
        // A message after the reset gets its reply on the fresh session.
        await("the reply after reset", () -> shown(vm).size() == 2 && "收到：再来".equals(shown(vm).get(0).source.text));
    }

    @Test
    public void anAgentIsCreatedFromATemplateAndAnotherBoundFromTheDrawersNewConnectionPage() throws Exception {
        startChat();
        press("菜单");
        press("新建连接");
        await("the templates", () -> screen().contains("写作助手"));
        press("写作助手");
        type("我的写作");
        press("确定");
        // Creation shows both as the toast and as the template list gone.
        await("created", () -> Toasts.shown.contains("创建成功") && !screen().contains("写作助手"));
        press("菜单");
        await("the new agent in the drawer", () -> screen().contains("我的写作"));

        press("新建连接");
        press("去绑定");
        // bindCode has the server issue a code for the given name, which is the name the drawer
        // shows once bound.
        type(server.bindCode("我的龙虾"));
        press("确定");
        // The quotes match the success text as a whole shown text, not as part of another.
        await("bound", () -> screen().contains("\"绑定成功\""));
        // The second confirm closes the success message and leaves the page.
        press("确定");
        await("the page left", () -> !screen().contains("去绑定"));
        press("菜单");
        await("the bound agent in the drawer", () -> screen().contains("我的龙虾"));
    }

    @Test
    public void aBlankOrUnknownBindCodeIsRefused() throws Exception {
        startChat();
        ez1 page = viewModel(ez1.class, v33.z0(activity.e(), new h1(27, null)));
        // Spaces alone count as blank and are refused at once.
        page.bind("  ");
        assertEquals("请输入绑定码", page.k.getValue());

        // The server knows no such code, and its refusal arrives later, so it is awaited.
        page.bind("000000");
        await("the refusal", () -> page.i.getValue() && !"请输入绑定码".equals(page.k.getValue()));
        // bound stays null, and confirming the message does not finish the page.
        assertNull(page.bound.getValue());
        page.confirmMessage();
        assertFalse(page.finished.getValue());
    }

    @SuppressWarnings("unchecked")
    @Test
    public void timedTasksAreAddedOnlyWhenCompleteShownOnTheAgentsTaskPageAndDeleted() throws Exception {
        ChatViewModel chat = startChat();
        Contact agent = chat.currentSessionState.getValue();
        // The task model is opened on the current agent directly, apart from the task page on
        // screen.
        ScheduleTaskViewModel tasks = viewModel(ScheduleTaskViewModel.class, activity.e());
        tasks.open(agent);
        // tasksState holds a List read through an unchecked cast; the empty list counts only once
        // loading has ended.
        await("the empty list", () -> tasks.status.getValue() != LoadStatus.LOADING && ((List<Object>) tasks.tasksState.getValue()).isEmpty());

        // Adding is refused step by step: first with no content, then with no time, each with its
        // own toast, and nothing is added.
        tasks.addTask();
        assertEquals("请输入任务内容", lastToast());
        tasks.input.setTextAndPlaceCursorAtEnd("给我今天的新闻");
        tasks.addTask();
        assertEquals("请选择执行时间", lastToast());
        // With 08:30 picked and repeat on, the server's record reads as in the assert below.
        tasks.timePicker.select(8, 30);
        tasks.repeatEnabled.setValue(true);
        tasks.addTask();
        await("the task added", () -> ((List<Object>) tasks.tasksState.getValue()).size() == 1);
        assertEquals(List.of("08:30 1 给我今天的新闻"), server.tasks(agent.id));

        // The chat's ⋮ menu opens the connected agent's task page once the network is up.
        press("⋮");
        press("定时任务");
        // The device is still offline, so the menu entry only toasts the network message until
        // AppDriver.online().
        assertEquals("网络不可用，请检查网络连接", lastToast());
        AppDriver.online();
        press("⋮");
        press("定时任务");
        await("the task page", () -> screen().contains("给我今天的新闻"));
        // Its add sheet asks for the message with the first commit's hint.
        assertTrue(ComposeContainerView.find(activity.getWindow().getDecorView()).press("添加"));
        await("the add sheet", () -> screen().contains("\"请输入定时发送的消息\""));

        tasks.deleteTask((TimedTask) ((List<Object>) tasks.tasksState.getValue()).get(0));
        // Deleted through the model; the await checks both its list and the server's record.
        await("the task deleted", () -> ((List<Object>) tasks.tasksState.getValue()).isEmpty() && server.tasks(agent.id).isEmpty());
    }
}
