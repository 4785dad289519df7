/*
 * Gives a transition spec the state it leaves and the state it enters.
 */
package unnamed;

/** The receiver of an AnimatedContent transition spec (AnimatedContentTransitionScope): the states it goes between. */
public interface ContentTransitionScope {
    Object getInitialState();

    Object getTargetState();
}
