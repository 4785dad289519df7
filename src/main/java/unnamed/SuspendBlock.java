/*
 * A PrivacyInitBlock subtype that adds nothing; its constructor forwards target, completion and
 * kind unchanged.
 */
package unnamed;

import kotlin.coroutines.Continuation;

/** A PrivacyInitBlock under the name some files use (kind 24: sign the session out). */
public final class SuspendBlock extends PrivacyInitBlock {
    public SuspendBlock(ReportingViewModel target, Continuation completion, int kind) {
        super(target, completion, kind);
    }
}
