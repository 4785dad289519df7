/*
 * Keeps the retained-component builder and its component info for as long as the view model lives;
 * it adds no behavior over ManagedViewModel.
 */
package unnamed;

/** The view model that keeps an activity's retained component across configuration changes. */
public final class ViewModelImpl extends ManagedViewModel {
    public final ActivityRetainedBuilder builder;
    public final ComponentInfo componentInfo;

    public ViewModelImpl(ActivityRetainedBuilder builder, ComponentInfo componentInfo) {
        this.builder = builder;
        this.componentInfo = componentInfo;
    }
}
