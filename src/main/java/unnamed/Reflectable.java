package unnamed;

/** A callable that has a reflective form (Kotlin's KCallable as property references compute it). */
public interface Reflectable {
}
