package unnamed;

/**
 * The settings list's fixed click actions ({@link ValueProvider} by index) under the name
 * ScreenContent2 builds them by: 0 opens feedback, 1 the user agreement, 2 the privacy policy,
 * 27 swallows a click.
 */
public class SimpleAction extends ValueProvider {
    public SimpleAction(int index) {
        super(index);
    }
}
