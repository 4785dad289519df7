/*
 * Holds what a view-model lookup needs and resolves one model for a Kotlin class and key by
 * passing them to ModelProvider.get. sq5 builds it and reuses the same fields for its keyless
 * lookup.
 */
package unnamed;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

/** What a view-model provider (sq5) does: the model of a class under a key, from the owner's store or made by the factory. */
public class r9 {
    public final wq5 owner;
    public final ViewModelFactory factory;
    public final c73 extras;

    public r9(wq5 owner, ViewModelFactory factory, c73 extras) {
        this.owner = owner;
        this.factory = factory;
        this.extras = extras;
    }

    /** The model of modelClass stored under key, made (and stored) when there is none. */
    public ManagedViewModel x(KClass modelClass, String key) {
        // The Kotlin class is turned into its Java class first, since ModelProvider.get takes a
        // Class.
        return ModelProvider.get(owner, key, JvmClassMappingKt.getJavaClass(modelClass), factory, extras);
    }
}
