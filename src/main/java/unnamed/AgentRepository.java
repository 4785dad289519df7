/*
 * Wraps an ApiClient. Each method makes one backend call, passes the reply through require, and
 * then returns either the whole reply or its data cast to the expected type. Refusals therefore
 * reach callers as exceptions, never as unsuccessful replies.
 */
package unnamed;

import java.util.List;
import java.util.Map;

/**
 * The user's agents ("claws") at the backend (job 7): list, create from a template, rename, delete,
 * reset, bind, pin. Each call returns the reply's data and throws ApiException when the backend
 * refuses (code other than 200), so a request flow reports it as an error. Blocking: call it on
 * the IO dispatcher.
 */
public class AgentRepository {
    public final ApiClient api;

    public AgentRepository(ApiClient api) {
        this.api = api;
    }

    /**
     * The unchecked cast trusts the reply's data to be a list of contacts; element types are not
     * checked here.
     */
    @SuppressWarnings("unchecked")
    public List<Contact> list(String userId) {
        return (List<Contact>) require(api.clawList(userId)).data;
    }

    @SuppressWarnings("unchecked")
    public List<ClawTemplate> templates() {
        return (List<ClawTemplate>) require(api.templates()).data;
    }

    /** body {id (template id), user_id, agent_name}: the new agent. */
    public Contact create(Map<?, ?> body) {
        return (Contact) require(api.createClaw(body)).data;
    }

    /** body {id, user_id, agent_txt}. */
    public ResponseBody rename(Map<?, ?> body) {
        return require(api.renameClaw(body));
    }

    /** body {id, user_id}. */
    public ResponseBody delete(Map<?, ?> body) {
        return require(api.deleteClaw(body));
    }

    /** body {id, user_id}. */
    public ResponseBody reset(Map<?, ?> body) {
        return require(api.resetClaw(body));
    }

    /** body {code, user_id}: the bound agent. */
    public Contact bind(Map<?, ?> body) {
        return (Contact) require(api.bindClaw(body)).data;
    }

    /** body {id, user_id, top}. */
    public ResponseBody top(Map<?, ?> body) {
        return require(api.topClaw(body));
    }

    /** reply when the backend accepted the call; otherwise an ApiException with its code and message. */
    public static ResponseBody require(ResponseBody reply) {
        // Example: a refused reply with code 500 and no message throws an ApiException whose text
        // is a fixed prefix followed by (500).
        if (!reply.isSuccess()) {
            throw new ApiException(reply.code, reply.message != null ? reply.message : "请求失败(" + reply.code + ")", null);
        }
        return reply;
    }
}
