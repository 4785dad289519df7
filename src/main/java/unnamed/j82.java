package unnamed;

/** Marks a Kotlin mutable set seen from Java (kotlin KMutableSet). */
public interface j82 extends f82 {
}
