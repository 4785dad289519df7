/*
 * Gives Contact a session type with the same thirteen fields. Its constructor is package-private,
 * so only code in package unnamed can create one.
 */
package unnamed;

/** An agent session: every Contact is one (the name PushStartupTask reads it by). */
public final class ChatSession extends Contact {
    ChatSession(String id, String name, String lastMessage, String url, int status, String cuid, String remoteId,
                String backupPath, String shareUrl, String agent, String tag, String targetAgent, boolean top) {
        super(id, name, lastMessage, url, status, cuid, remoteId, backupPath, shareUrl, agent, tag, targetAgent, top);
    }
}
