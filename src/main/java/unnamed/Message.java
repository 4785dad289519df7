/*
 * Extends CsMsg.MessageContent with read-only aliases of its type and data, plus the constructor
 * shapes that Kotlin callers and deserialization use. The alias fields are initialised after super
 * runs, so they hold the values passed to the constructor. copy keeps type and extra and replaces
 * only data.
 */
package unnamed;

import com.gz91.ai.core.model.entity.CsMsg;

/**
 * The body of a chat message (com.gz91.ai.core.model.entity.CsMsg.MessageContent) under the name
 * the chat code and its serializer use.
 */
public class Message extends CsMsg.MessageContent {
    /** The content type (type) and the text (data) under the names the chat code reads (added by chat). */
    public final String kind = this.type;
    public final String text = this.data;
    public final String bodyText = this.data;
    /** The text under the name the message body renderer reads (ContentRenderer2; added by screens). */
    public final String content = this.data;


    public Message(String type, String data, String extra) {
        super(type, data, extra);
    }

    /**
     * Kotlin's default-arguments constructor: bit 1 of defaults leaves type "", bit 2 data "",
     * bit 4 extra "".
     */
    public Message(String type, String data, int defaults) {
        // Bit 1 replaces type and bit 2 replaces data with ""; extra is "" whatever defaults
        // holds, e.g. defaults 2 gives (type, "", "").
        super((defaults & 1) != 0 ? "" : type, (defaults & 2) != 0 ? "" : data, "");
    }

    /**
     * The deserializing constructor: bit n of seen tells that element n (type, data, extra) was
     * read; the others are "".
     */
    public Message(int seen, String type, String data, String extra) {
        // E.g. seen 5 (bits 1 and 4) keeps type and extra and leaves data "".
        super((seen & 1) != 0 ? type : "", (seen & 2) != 0 ? data : "", (seen & 4) != 0 ? extra : "");
    }

    /** A copy with other data. */
    public static Message copy(Message message, String data) {
        return new Message(message.type, data, message.extra);
    }
}
