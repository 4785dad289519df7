/*
 * Holds one AppComponent for an activity's retained scope; it builds nothing itself, and the
 * reference is fixed at construction.
 */
package unnamed;

/**
 * The component an activity keeps across configuration changes (held by its ViewModelImpl); the
 * view-model components of that activity are made from it.
 */
public final class ActivityRetainedBuilder {
    public final AppComponent component;

    public ActivityRetainedBuilder(AppComponent component) {
        this.component = component;
    }
}
