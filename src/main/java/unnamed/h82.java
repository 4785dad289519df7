package unnamed;

/** Marks a Kotlin mutable map entry seen from Java (kotlin KMutableMap.Entry). */
public interface h82 extends f82 {
}
