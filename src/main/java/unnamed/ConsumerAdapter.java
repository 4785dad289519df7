/*
 * An event handler whose behaviour depends on the kind fixed at construction. Kinds 0 and 1 both
 * cast the event to ShowError and post an ErrorEvent to AppEvents, carrying the error's message
 * text and a null second argument. Any other kind only null-checks the event.
 */
package unnamed;

public final class ConsumerAdapter implements Handler2 {
    public final int kind;

    public ConsumerAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public final void handle(Event message) {
        switch (this.kind) {
            case 0: {
                    // Calling getClass() serves as a null check, so a null message or null text
                    // throws NullPointerException before anything is posted.
                    message.getClass();
                    String text = ((ShowError) message).message;
                    text.getClass();
                    AppEvents.post(new ErrorEvent(text, null));
                    break;
                }
            case 1: {
                    message.getClass();
                    String text = ((ShowError) message).message;
                    text.getClass();
                    AppEvents.post(new ErrorEvent(text, null));
                    break;
                }
            default:
                message.getClass();
                break;
        }
    }
}
