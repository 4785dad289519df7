/*
 * A callback contract that receives a q42 value through onState.
 */
package unnamed;

public interface StateListener {
    void onState(q42 lastSentEvent);
}
