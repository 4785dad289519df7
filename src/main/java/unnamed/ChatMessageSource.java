/*
 * Builds message bodies for the chat list. The two-argument form passes "" as the extra part, so a
 * body built without an extra has an empty one rather than null.
 */
package unnamed;

/**
 * A message body as ChatViewModel builds it: ChatMessageSource(kind, text) or (kind, text, extra),
 * e.g. ("image", url) or ("file", name, payload JSON). It is a Message (type = kind, data = text).
 */
public class ChatMessageSource extends Message {
    public ChatMessageSource(String kind, String text) {
        super(kind, text, "");
    }

    public ChatMessageSource(String kind, String text, String extra) {
        super(kind, text, extra);
    }
}
