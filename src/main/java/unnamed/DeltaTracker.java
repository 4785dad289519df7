/*
 * A callback contract for a tracked value: a boolean answer on each slot change, plus notices of
 * released slots and of transitions to integer states.
 */
package unnamed;

/**
 * Hears about slots and transitions of a tracked value: onSlotChanged answers whether the change
 * is taken (DownloadRecordStore takes every one), onSlotReleased and onTransition are told about
 * a released slot and a transition to a state.
 */
public interface DeltaTracker {
    boolean onSlotChanged();

    void onSlotReleased(int slot);

    void onTransition(int state);
}
