/*
 * Has a single abstract method, so a lambda can implement it; each call carries one status for one
 * message.
 */
package unnamed;

/**
 * Hears the agent's processing status of a message (a socket "status" message): cuid the agent,
 * messageId the message, statusText "HH:mm:ss detail", or null when it is done.
 */
public interface MessageSender {
    void onStatus(String cuid, String messageId, String statusText);
}
