/*
 * An immutable holder of one result of any type; toString embeds the result's own text.
 */
package unnamed;

/** A repository call finished: its result (e.g. the created agent). */
public final class CompletionEvent {
    public final Object result;

    public CompletionEvent(Object result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "CompletionEvent(" + result + ")";
    }
}
