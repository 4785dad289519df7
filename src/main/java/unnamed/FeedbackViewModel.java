/*
 * Holds the feedback page's state: the paged list of earlier entries, which the inherited
 * ListController paging loads, and the two form fields. Several fields are aliases of the same
 * objects, so writing through any of their names changes all of them. The paging base gets each
 * request from pageRequest and its size from pageSize. After a successful submit, onSubmitted
 * clears the form and reloads the list.
 */
package unnamed;

/**
 * The feedback page (job 8): the user's earlier feedback, paged (ListController: load(more),
 * loadMore(); {@link #entriesFlow} the entries (FeedbackItem), {@link #statusFlow} / loadState
 * the LoadStatus), and the form at the top of the page to send one (the contact phone
 * {@link #contactField} and the description {@link #descriptionField}). The page's submit
 * (ViewActionTask 17) checks them and sends {user_id, mobile, content}; when sent the form
 * empties and the list reloads. Its list end (ViewActionTask 16) loads the next page.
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
        // The first page load starts as soon as the model is built, so the list fills without the
        // page asking for it.
        reload(false);
    }

    @Override
    protected Object pageRequest(int page) {
        // user_id is read from the account when each page is requested, so a page always asks for
        // the current user's entries; page is the requested page number.
        return new RequestLambda(repository, ApiClient.fields("user_id", account.userId.current(), "page", page), null, 1);
    }

    @Override
    protected int pageSize() {
        // Every page is requested with the repository's fixed PAGE_SIZE.
        return ContactRepository.PAGE_SIZE;
    }

    /** Loads the next page (more), or the list again from its first page. */
    public void load(boolean more) {
        // reload(false) is the same call the constructor makes.
        if (more) {
            loadMore();
        } else {
            reload(false);
        }
    }

    /** Sent: the form empties, the list shows the new entry. */
    public void onSubmitted() {
        ErrorCallback.showSuccess("提交成功");
        contactField.clear();
        descriptionField.clear();
        // The status goes back to IDLE before the reload, so the footer drops any end or error
        // state left from the previous list.
        statusState.setValue(LoadStatus.IDLE);
        reload(true);
    }
}
