package unnamed;

/**
 * Subclasses supply both accessors. setState replaces the held state.
 */
public abstract class AbstractStateHolder implements StateHolder {
   public abstract State getState();

   public abstract void setState(State mutableState);
}
