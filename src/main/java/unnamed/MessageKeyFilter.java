/*
 * A Function1 predicate whose kind is fixed at construction. Only kind 2, a ChatMessage key match,
 * is handled, and any other kind throws on every invoke.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/** A predicate on chat messages, by kind. 2: the message's key is key (the message to drop). */
public final class MessageKeyFilter implements Function1<Object, Boolean> {
    public final String key;
    public final int kind;

    public MessageKeyFilter(String key, int kind) {
        this.key = key;
        this.kind = kind;
    }

    @Override
    public Boolean invoke(Object item) {
        switch (kind) {
            case 2:
                // Items that are not a ChatMessage give false; the comparison starts from key, so
                // a null message key gives false.
                return item instanceof ChatMessage && key.equals(((ChatMessage) item).key());
            default:
                throw new IllegalStateException("MessageKeyFilter kind " + kind);
        }
    }
}
