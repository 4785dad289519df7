package unnamed;

import java.util.Map;
import java.util.regex.Pattern;

/**
 * The feedback page (job 8): the user's earlier feedback, paged (ListController: load(refresh),
 * loadMore(); {@link #entriesFlow} the entries (FeedbackItem), {@link #statusFlow} / loadState
 * the LoadStatus), and the form at the top of the page to send one (the contact phone
 * {@link #contactField} and the description {@link #descriptionField}). onCreate() (= submit())
 * checks them (a phone is required: 11 digits, ^1[3-9]) and sends {user_id, mobile, content}; when
 * sent the form empties and the list reloads.
 */
public class FeedbackViewModel extends ListController {
    public final ContactRepository repository;
    public final AccountStore account;
    /** The contact phone field (also titleState: the form's one-line field). */
    public final InputState contactField = new InputState();
    /** The description field (also bodyState: the form's five-line field). */
    public final InputState descriptionField = new InputState();
    public final InputState titleState = contactField;
    public final InputState bodyState = descriptionField;
    /** The load status (the same state as statusState). */
    public final StateCell<Object> loadState = statusState;
    public final StateCell<Object> statusFlow = statusState;
    /** The entries (the same state as itemsState). */
    public final StateCell<Object> entriesFlow = itemsState;

    public FeedbackViewModel(ContactRepository repository, AccountStore account) {
        this.repository = repository;
        this.account = account;
        reload(false);
    }

    @Override
    protected Object pageRequest(int page) {
        return new RequestLambda(repository, ApiClient.fields("user_id", account.userId.current(), "page", page), null, 1);
    }

    @Override
    protected int pageSize() {
        return ContactRepository.PAGE_SIZE;
    }

    /** Loads the list again from its first page (refresh: keep the entries shown meanwhile). */
    public void load(boolean refresh) {
        reload(refresh);
    }

    /** Sends the form (the page's submit button). */
    public void onCreate() {
        submit();
    }

    /** Checks the form and sends it (a toast tells what is missing). */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void submit() {
        String contact = StringExt.trim(contactField.current().text).toString();
        String description = StringExt.trim(descriptionField.current().text).toString();
        if (StringExt.isBlank(contact)) {
            ErrorCallback.showError("请输入联系方式");
        } else if (contact.length() != 11 || !Pattern.compile("^1[3-9]\\d{9}$").matcher(contact).matches()) {
            ErrorCallback.showError("请输入正确的联系方式");
        } else if (StringExt.isBlank(description)) {
            ErrorCallback.showError("请简单描述你的问题");
        } else {
            Map params = MapUtil.mapOf(new KeyValue("user_id", account.userId.current()), new KeyValue("mobile", contact),
                    new KeyValue("content", description));
            AppActions.launch(Scopes.of(this),
                    FlowWrappers.wrap(FlowOps.flowOn(new RequestFlow(2, new SubmitFeedbackRequest(repository, params, null, 0)), AppDispatchers.IO)),
                    true, true, null, new BoundCallback(25, this), new ErrorCallback(12), 144);
        }
    }

    /** Sent: the form empties, the list shows the new entry. */
    public void onSubmitted() {
        ErrorCallback.showSuccess("提交成功");
        contactField.clear();
        descriptionField.clear();
        statusState.setValue(LoadStatus.IDLE);
        reload(true);
    }
}
