/*
 * Wraps three backend calls in blocking methods that unwrap each response through
 * AgentRepository.require.
 */
package unnamed;

import java.util.List;
import java.util.Map;

/**
 * The user's own dealings with the backend (job 8), under the first commit's name: feedback (send
 * one, page through the list) and deleting the account. Calls throw ApiException when the backend
 * refuses. Blocking: call it on the IO dispatcher.
 */
public class ContactRepository {
    /** Feedback entries per page. */
    public static final int PAGE_SIZE = 20;

    public final ApiClient api;

    public ContactRepository(ApiClient api) {
        this.api = api;
    }

    /** body {user_id, mobile, content}. */
    public ResponseBody submitFeedback(Map<?, ?> body) {
        return AgentRepository.require(api.feedbackSubmit(body));
    }

    /** Page page (from 1) of the user's feedback, newest first; fewer than PAGE_SIZE entries: the last page. */
    @SuppressWarnings("unchecked")
    public List<FeedbackItem> feedback(String userId, int page) {
        // Sends user_id, page and the fixed size of 20. The data field is cast to a list of
        // FeedbackItem without checking its elements, because generic casts are unchecked at run
        // time.
        return (List<FeedbackItem>) AgentRepository.require(api.feedbackList(ApiClient.fields("user_id", userId,
                "page", page, "size", PAGE_SIZE))).data;
    }

    /** Deletes an account at the backend (fields: user_id, mobile, scode: the SMS code sent to mobile). */
    public ResponseBody deleteAccount(Map<?, ?> fields) {
        // The map is forwarded unchanged, so callers must include the SMS code themselves.
        return AgentRepository.require(api.deleteAccount(fields));
    }
}
