package unnamed;

/** Static throwers (grab-bag: owners add the members their files call). */
public final class Logger3 {
    private Logger3() {
    }

    /** Throws IllegalStateException(prefix + name + suffix). */
    public static void warn(String name, String prefix, String suffix) {
        throw new IllegalStateException(prefix + name + suffix);
    }
}
