/*
 * Creates Kotlin class references from Java classes for the view-model initializers.
 */
package unnamed;

/** Class references for the view-model initializers. */
public final class ClassReflection {
    private ClassReflection() {
    }

    public static KotlinClass kotlinClassOf(Class type) {
        // Every call builds a new KotlinClass.
        return new KotlinClass(type);
    }
}
