package unnamed;

/**
 * Kotlin's reflection factory under its short name: the plain one (kotlin.jvm.internal.
 * ReflectionFactory, which builds class/property references without kotlin-reflect). kotlin-reflect
 * is not on the class path, so ReflectionFactoryHolder falls back to this.
 */
public class d84 extends kotlin.jvm.internal.ReflectionFactory {
}
