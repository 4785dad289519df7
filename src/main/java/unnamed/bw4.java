/*
 * Each d call builds its own reader object and hands it, with block, to StateTracking.withReader.
 */
package unnamed;

/**
 * Observes the states a block reads (Compose's SnapshotStateObserver) under its short name:
 * d(scope, onChanged, block) runs block now and calls onChanged(scope) once when a state it read is
 * written (observe again by calling d again).
 */
public final class bw4 {
    public void d(Object scope, Object onChanged, Object block) {
        StateTracking.withReader(new StateReader() {
            // notified belongs to one reader, so each d call reports at most one change to
            // onChanged, however many later changes arrive.
            private boolean notified;

            @Override
            public void onStateChanged(Object state) {
                if (!notified) {
                    notified = true;
                    FnCalls.call(onChanged, scope);
                }
            }
        }, block);
    }
}
