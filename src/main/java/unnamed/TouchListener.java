/*
 * The default methods assume the implementing object is a TouchEventController: getState hands out
 * its dispatcher node, and setState points an existing TouchPointerFilter at this controller so
 * that node is reused instead of replaced.
 */
package unnamed;

/**
 * A modifier element that hands pointer input to an Android touch handler (Compose's
 * PointerInputModifier of the pointer interop filter, {@link TouchEventController}): its node is
 * the controller's {@link TouchPointerFilter}; a new element at the same place takes that node over.
 */
public interface TouchListener extends StateHolder {
    @Override
    default InputNodeBase getState() {
        return ((TouchEventController) this).dispatcher;
    }

    @Override
    default void setState(InputNodeBase node) {
        ((TouchPointerFilter) node).controller = (TouchEventController) this;
    }
}
