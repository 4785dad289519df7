package unnamed;

/** Short-named holder: a = the hidden working status. */
public final class fs5 {
    /**
     * One shared status, built once when the class loads from an empty string, null and false.
     */
    public static final is5 a = new is5("", null, false);

    private fs5() {
    }
}
