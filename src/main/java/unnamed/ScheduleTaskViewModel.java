/*
 * Drives one agent's timed-task screen on top of StateViewModel's paged list. open selects the
 * contact and reloads, and pageRequest builds each list request from the selected contact. The add
 * and delete paths send requests through RequestRunner in the view model's scope, then patch the
 * local list instead of reloading it. The selected contact in agentStore is shared state read on
 * every request, so open must run before the list or dialog is used for an agent; with no contact
 * the uid goes out empty. onTaskAdded resets the dialog fields, while dismissing leaves them as
 * typed.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The timed tasks of one agent (job 7): the list of its tasks (reload / status, from
 * {@link ListController}), the add-task dialog ({@link #isOpen}: the text {@link #input}, the time
 * {@link #timePicker}, every day or once {@link #repeatEnabled}) and deleting a task. The agent is
 * {@link #agentStore}'s selected Contact, set by open(contact). Adding sends the fields of the
 * first commit's ActionDispatcher tag 13: {user_id, uid, target_agent, message, schedule, repeat}.
 */
public class ScheduleTaskViewModel extends StateViewModel {
    public final TaskRepository repository;
    public final AccountStore accountStore;
    public final AgentStore agentStore;
    /**
     * A null selected value in this picker makes addTask refuse.
     */
    public final TimePickerState timePicker = new TimePickerState();
    public final InputState input = new InputState();
    /** The add-task dialog is open. */
    public final StateCell<Boolean> isOpen = new StateCell<>(false);
    /** The new task repeats every day (false: once). */
    public final StateCell<Boolean> repeatEnabled = new StateCell<>(false);
    /** The tasks (the same state as itemsState: a List of TimedTask). */
    public final StateCell<Object> tasksState = itemsState;

    public ScheduleTaskViewModel(TaskRepository repository, AccountStore accountStore, AgentStore agentStore) {
        this.repository = repository;
        this.accountStore = accountStore;
        this.agentStore = agentStore;
    }

    /** Shows the tasks of contact (loads them). */
    public void open(Contact contact) {
        agentStore.select(contact);
        // Resets the load status before reload(false) starts a fresh load for the newly selected
        // contact.
        statusState.setValue(LoadStatus.IDLE);
        reload(false);
    }

    @Override
    protected Object pageRequest(int page) {
        // The page number is not used: every page request carries the same user_id and uid. A
        // missing contact or uid sends an empty uid.
        Contact contact = agentStore.selected;
        String uid = contact != null && contact.uid != null ? contact.uid : "";
        // Kind 5 selects the repository call for this list. The lambda is returned unlaunched for
        // the base class to run.
        return new RequestLambda(repository, ApiClient.fields("user_id", userId(), "uid", uid), null, 5);
    }

    /** Opens the add-task dialog. */
    public void showAddDialog() {
        isOpen.setValue(true);
    }

    public void dismissAddDialog() {
        isOpen.setValue(false);
    }

    /**
     * Adds the task the dialog describes: refused with a toast when the text is blank or no time is
     * picked; otherwise sent (BoundCallback 21 on success, StaticCallback 28 on failure).
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void addTask() {
        // Checks run in order, text first, so with both fields empty only the text toast shows and
        // nothing is sent.
        if (StringUtils.isBlank(input.current().text)) {
            ErrorCallback.showError("请输入任务内容");
            return;
        }
        // Any non-null time passes this check and is later sent in its String.valueOf form.
        if (timePicker.selectedTime.getValue() == null) {
            ErrorCallback.showError("请选择执行时间");
            return;
        }
        // The contact is read at send time, not when the dialog opened. Missing fields become
        // empty strings.
        Contact contact = agentStore.selected;
        String uid = contact != null && contact.uid != null ? contact.uid : "";
        String targetAgent = contact != null && contact.targetAgent != null ? contact.targetAgent : "";
        // repeat is sent as the string 1 or 0. A null repeat cell counts as 0 through
        // Boolean.TRUE.equals.
        Map params = MapUtil.mapOf(new KeyValue("user_id", userId()), new KeyValue("uid", uid),
                new KeyValue("target_agent", targetAgent), new KeyValue("message", input.current().text),
                new KeyValue("schedule", String.valueOf(timePicker.selectedTime.getValue())),
                new KeyValue("repeat", Boolean.TRUE.equals(repeatEnabled.getValue()) ? "1" : "0"));
        // flowOn with the IO dispatcher moves the repository call off the caller's thread. On
        // success BoundCallback 21 receives this view model; on failure StaticCallback 28 runs.
        RequestRunner.run(ViewModels.scopeOf(this),
                WindowInsetsBase.wrap(CharUtils.flowOn(new LambdaFlow(2, new RequestLambda(repository, params, null, 2)), IoDispatcher.INSTANCE)),
                true, true, null, new BoundCallback(21, this), new StaticCallback(28), 144);
    }

    /** The added task: the dialog closes and empties, the task joins the list. */
    public void onTaskAdded(TimedTask task) {
        // The dialog is closed and every field reset before the list changes, so the next open
        // starts empty.
        isOpen.setValue(false);
        input.clear();
        timePicker.clear();
        repeatEnabled.setValue(false);
        // A null task still resets the dialog and shows the success toast, but leaves the list as
        // it was.
        if (task != null) {
            // The list is copied and replaced rather than changed in place, so observers see a new
            // list value. The task goes at the end, not in schedule order.
            List<Object> next = new ArrayList<>(items());
            next.add(task);
            setItems(next);
        }
        ErrorCallback.showSuccess("添加成功");
    }

    /** Deletes task at the backend and from the list. */
    public void deleteTask(TimedTask task) {
        // Only user_id and the task id are sent. task must be non-null, or task.id throws before
        // any request is made.
        Map<String, Object> params = ApiClient.fields("user_id", userId(), "id", task.id);
        RequestRunner.run(ViewModels.scopeOf(this),
                WindowInsetsBase.wrap(CharUtils.flowOn(new LambdaFlow(2, new RequestLambda(repository, params, null, 7)), IoDispatcher.INSTANCE)),
                true, true, null,
                new Callback() {
                    @Override
                    public Object invoke(Object value) {
                        // Runs only in the success callback, so a failed delete keeps the row.
                        // remove uses the task's equals and drops only the first match.
                        List<Object> next = new ArrayList<>(items());
                        next.remove(task);
                        setItems(next);
                        return kotlin.Unit.INSTANCE;
                    }
                },
                new ErrorCallback(31), 144);
    }

    private String userId() {
        // Read on every call, so each request uses whichever account is current when it is sent.
        return accountStore.userId.current();
    }
}
