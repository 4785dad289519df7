/*
 * toBufferOverflow looks up BufferOverflow by constant name, so each constant here must keep the
 * same name as its counterpart.
 */
package unnamed;

import kotlinx.coroutines.channels.BufferOverflow;

/**
 * What a full buffer does with one more element (kotlinx BufferOverflow): SUSPEND the sender,
 * DROP_OLDEST element in the buffer, or DROP_LATEST (the new one).
 */
public enum OverflowPolicy {
    SUSPEND,
    DROP_OLDEST,
    DROP_LATEST;

    public final BufferOverflow toBufferOverflow() {
        // Renaming a constant makes valueOf throw IllegalArgumentException.
        return BufferOverflow.valueOf(name());
    }
}
