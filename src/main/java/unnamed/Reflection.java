package unnamed;

/**
 * The reflective form of a property reference (Kotlin's KProperty) under this name. NOT
 * kotlin.jvm.internal.Reflection: files meaning Kotlin's import it explicitly.
 */
public interface Reflection extends Reflectable {
}
