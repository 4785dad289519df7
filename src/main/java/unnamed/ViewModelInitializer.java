/*
 * Immutable holder of the model class alone; it has no creation logic of its own.
 */
package unnamed;

/** Says that a factory made of initializers can make view models of clazz. */
public final class ViewModelInitializer {
    public final KotlinClass clazz;

    public ViewModelInitializer(KotlinClass clazz) {
        this.clazz = clazz;
    }
}
