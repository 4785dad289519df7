/*
 * Wraps a Java Class so it can serve as a map key. equals compares the wrapped classes by identity
 * and hashCode delegates to the class, which keeps the two consistent.
 */
package unnamed;

/** A class as the view-model initializers name it; equal when the Java classes are the same. */
public final class KotlinClass {
    public final Class jClass;

    public KotlinClass(Class jClass) {
        this.jClass = jClass;
    }

    /** The qualified class name. */
    public String getName() {
        return jClass.getName();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof KotlinClass && ((KotlinClass) other).jClass == jClass;
    }

    @Override
    public int hashCode() {
        return jClass.hashCode();
    }
}
