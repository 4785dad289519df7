package unnamed;

/**
 * The status a {@link ContentSource} reports (getStatus); callers only pass it on, so it declares
 * no members.
 */
public interface j75 {
}
