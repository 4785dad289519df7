/*
 * An immutable pair of the app component and an activity-retained builder, passed around as one
 * value.
 */
package unnamed;

/** The app component and an activity's retained component, from which view-model components are made. */
public final class ComponentPair {
    public final AppComponent component;
    public final ActivityRetainedBuilder builder;

    public ComponentPair(AppComponent component, ActivityRetainedBuilder builder) {
        this.component = component;
        this.builder = builder;
    }
}
