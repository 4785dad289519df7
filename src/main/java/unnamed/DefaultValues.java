package unnamed;

public final class DefaultValues {
    public static final DefaultValues INSTANCE = new DefaultValues();
    /**
     * One shared label with empty text, created when the class loads.
     */
    public static final TextLabel empty = new TextLabel("");

}
