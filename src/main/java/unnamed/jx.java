package unnamed;

/** Static helpers of many areas. Members are added by whoever needs one. */
public final class jx {
    private jx() {
    }

    /** Kotlin's closeFinally: closes resource; a failure while closing is added to cause when there is one. */
    public static void D(AutoCloseable resource, Throwable cause) {
        if (resource == null) return;
        if (cause == null) {
            try {
                resource.close();
            } catch (RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            return;
        }
        try {
            resource.close();
        } catch (Throwable closeFailure) {
            cause.addSuppressed(closeFailure);
        }
    }
}
