package unnamed;

/**
 * Something that takes a callback to run at the end of the next frame (a fun-interface value
 * such as FrameCallbackRef, which stands for FrameScheduler.scheduleFrameEndCallback).
 */
public interface FrameCallbackScheduler {
}
