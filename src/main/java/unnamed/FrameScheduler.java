package unnamed;

import kotlinx.coroutines.DisposableHandle;

/** Runs callbacks at the end of a frame (after the recompositions of that frame). */
public interface FrameScheduler {
    /** Runs action (a 0-arg function) once after the next frame; dispose() takes it back. */
    DisposableHandle scheduleFrameEndCallback(Object action);
}
