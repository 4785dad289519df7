package unnamed;

/** The app's shared loggers. */
public class LogProvider {
    public static final TaggedLogger logger = new TaggedLogger();
}
