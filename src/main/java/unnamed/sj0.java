package unnamed;

/** The short name of a size resolver that is also a modifier (see {@link LayoutSizeSource}). */
public interface sj0 extends ft4 {
}
