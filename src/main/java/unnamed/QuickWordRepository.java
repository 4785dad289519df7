/*
 * Keeps the backend and a shared in-memory list in step. list replaces words with the fetched
 * list, save merges the returned word by id, and delete removes the word whose id is in the
 * request body. Every call goes through AgentRepository.require before touching words, so if
 * require throws, words stays unchanged. Each change sets a new unmodifiable list rather than
 * editing the old one.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The user's quick words at the backend (job 8): list, save (new or changed), delete. Each call
 * throws ApiException when the backend refuses. {@link #words} is the last list seen, kept up to
 * date by save and delete, so the chat's quick-word sheet and the editor share it. Blocking: call
 * it on the IO dispatcher.
 */
public class QuickWordRepository {
    public final ApiClient api;
    /** The user's quick words as last loaded (a List of QuickWord, in the backend's order). */
    public final StateCell<List<QuickWord>> words = new StateCell<>(Collections.emptyList());

    public QuickWordRepository(ApiClient api) {
        this.api = api;
    }

    @SuppressWarnings("unchecked")
    public List<QuickWord> list(String userId) {
        List<QuickWord> list = (List<QuickWord>) AgentRepository.require(api.quickWordList(ApiClient.fields("user_id", userId))).data;
        // A null data list is treated as empty; the copy is wrapped unmodifiable, so later changes
        // to the response list do not reach words.
        List<QuickWord> kept = list != null ? Collections.unmodifiableList(new ArrayList<>(list)) : Collections.emptyList();
        words.setValue(kept);
        return kept;
    }

    /** body {user_id, content[, id]}: the saved quick word (a new one is added at the end of {@link #words}). */
    public QuickWord save(Map<?, ?> body) {
        QuickWord saved = (QuickWord) AgentRepository.require(api.quickWordSave(body)).data;
        // A null result leaves words as it is, and null is returned.
        if (saved != null) {
            List<QuickWord> next = new ArrayList<>(words.getValue());
            boolean replaced = false;
            // Replaces every entry with the same id; for example, list [1, 2] with saved id 2
            // gives [1, saved]. With no match the word is new and goes at the end.
            for (int i = 0; i < next.size(); i++) {
                if (next.get(i).id == saved.id) {
                    next.set(i, saved);
                    replaced = true;
                }
            }
            if (!replaced) {
                next.add(saved);
            }
            words.setValue(Collections.unmodifiableList(next));
        }
        return saved;
    }

    /** body {user_id, id}. */
    public ResponseBody delete(Map<?, ?> body) {
        ResponseBody reply = AgentRepository.require(api.quickWordDelete(body));
        // The id comes from the request body, not the reply, and may be a number or a string, so
        // both sides are compared as strings; for example, id "7" matches word 7.
        Object id = body.get("id");
        // Without an id the backend call has still been made, but words is left as it is.
        if (id != null) {
            List<QuickWord> next = new ArrayList<>(words.getValue());
            next.removeIf(word -> String.valueOf(word.id).equals(String.valueOf(id)));
            words.setValue(Collections.unmodifiableList(next));
        }
        return reply;
    }
}
