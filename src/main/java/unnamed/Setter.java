package unnamed;

/** Marks a property reference whose property can be written (Kotlin's KMutableProperty). */
public interface Setter {
}
