/*
 * A NoWhenBranchMatchedException subtype with no message, built only through its no-argument
 * constructor.
 */
package unnamed;

/** A when over a position enum met a value no branch handles (Kotlin's NoWhenBranchMatchedException). */
public class UnhandledPositionException extends kotlin.NoWhenBranchMatchedException {
    public UnhandledPositionException() {
        super();
    }
}
