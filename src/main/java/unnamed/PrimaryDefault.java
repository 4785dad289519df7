package unnamed;

/** The primary default (the default value of LocalDefaults.primary; ValueProvider 6). */
public final class PrimaryDefault extends DefaultsHolder {
    public static final PrimaryDefault INSTANCE = new PrimaryDefault();

    private PrimaryDefault() {
    }

    @Override
    public String toString() {
        return "PrimaryDefault";
    }
}
