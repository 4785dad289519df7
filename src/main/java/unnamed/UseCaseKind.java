/*
 * The single shape named "cloud", reachable as INSTANCE or USE_CASE; the private constructor
 * allows no other instance.
 */
package unnamed;

/** Node shape "cloud" (the deployment drawing gives it a cloud outline); the files name it USE_CASE. */
public final class UseCaseKind extends NamedShape {
    public static final UseCaseKind INSTANCE = new UseCaseKind();
    public static final UseCaseKind USE_CASE = INSTANCE;

    private UseCaseKind() {
        super("cloud");
    }
}
