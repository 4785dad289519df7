package unnamed;

/** The app logger under a short name: a.e(tag) tags the next line, a.b(t, message) logs an error. */
public final class yd5 {
    public static final yd5 a = new yd5();

    private yd5() {
    }

    public void e(String tag) {
        Logger.INSTANCE.tag(tag);
    }

    public void b(Throwable error, String message) {
        Logger.INSTANCE.error(error, message);
    }
}
