package unnamed;

/** A lazy list's content (LazyListScope.() -> Unit) under a short name: a 1-argument function (lm1) given the list scope. */
public interface pp3 extends lm1 {
}
