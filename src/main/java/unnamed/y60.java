/*
 * Captures a message and how to draw it. Each m call builds a fresh ContentRenderer2 and invokes
 * it with the given composer and changed flags.
 */
package unnamed;

import java.util.Map;

/** A message bubble's content: the message body as ContentRenderer2 draws it (loading, file, image, Markdown or text) in the bubble's content colour. */
public final class y60 implements pm1 {
    public final bo0 message;
    public final Map messageExtras;
    public final pm1 onItemOperate;
    public final long contentColor;

    public y60(bo0 message, Map messageExtras, pm1 onItemOperate, long contentColor) {
        this.message = message;
        this.messageExtras = messageExtras;
        this.onItemOperate = onItemOperate;
        this.contentColor = contentColor;
    }

    @Override
    public Object m(Object composer, Object changed) {
        // message is cast to ChatMessage, so a bo0 of any other type fails here with
        // ClassCastException. onItemOperate is adapted by FnAdapters.layoutStage before use.
        return new ContentRenderer2((ChatMessage) message, messageExtras, FnAdapters.layoutStage(onItemOperate), contentColor).invoke(composer,
                changed);
    }
}
