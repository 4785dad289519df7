/*
 * Base for StateHolder types that read and replace one InputNodeBase state.
 */
package unnamed;

public abstract class AbstractStateHolder implements StateHolder {
   public abstract InputNodeBase getState();

   public abstract void setState(InputNodeBase mutableState);
}
