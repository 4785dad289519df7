/*
 * INSTANCE is built once, when the class loads, from a builder given no registrations.
 */
package unnamed;

/** The empty serializers module (kotlinx's EmptySerializersModule), built. */
public final class DefaultModules {
    public static final SerializersModuleBuilder INSTANCE = new SerializersModuleBuilder().build();

    private DefaultModules() {
    }
}
