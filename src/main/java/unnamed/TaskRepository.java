/*
 * Wraps the ApiClient's task endpoints, one blocking call each. Every response passes through
 * AgentRepository.require, which throws on refusal. list and add return the response's data cast
 * to the expected type, while delete returns the response itself.
 */
package unnamed;

import java.util.List;
import java.util.Map;

/**
 * An agent's timed tasks at the backend (job 7): list, add, delete. Calls throw ApiException when
 * the backend refuses (see AgentRepository.require), so a request flow reports it as an error.
 * Blocking: call it on the IO dispatcher. The add body is the one ActionDispatcher tag 13 builds:
 * {user_id, uid, target_agent, message, schedule, repeat}.
 */
public class TaskRepository {
    public final ApiClient api;

    public TaskRepository(ApiClient api) {
        this.api = api;
    }

    /** The timed tasks of the agent uid (a Contact's uid) of user userId. */
    @SuppressWarnings("unchecked")
    public List<TimedTask> list(String userId, String uid) {
        // The query pairs user_id and uid through ApiClient.fields, and the data is cast without a
        // check to a list of TimedTask.
        return (List<TimedTask>) AgentRepository.require(api.taskList(ApiClient.fields("user_id", userId, "uid", uid))).data;
    }

    /** Adds the task body describes: the task as the backend keeps it. */
    public TimedTask add(Map<?, ?> body) {
        return (TimedTask) AgentRepository.require(api.taskAdd(body)).data;
    }

    /** Deletes a task: body {user_id, id}. */
    public ResponseBody delete(Map<?, ?> body) {
        return AgentRepository.require(api.taskDelete(body));
    }
}
