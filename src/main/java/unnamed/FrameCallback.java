/*
 * invoke ignores the frame time and acts by the kind given at construction: kind 19 returns Unit
 * at once, and any other kind throws IllegalStateException naming that kind.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Callbacks given a frame's time in nanoseconds (the onFrame of withFrameNanos), by kind.
 * 19: nothing to do in the frame; awaiting it just lets one frame (layout of what changed) pass.
 */
public final class FrameCallback implements Function1<Object, Object> {
    private final int kind;

    public FrameCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object frameTimeNanos) {
        switch (kind) {
            case 19:
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("FrameCallback kind " + kind);
        }
    }
}
