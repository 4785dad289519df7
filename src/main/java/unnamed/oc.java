package unnamed;

/** The overscroll effect of a scrollable (Compose's OverscrollEffect) under its short name; see {@link ui3}. */
public interface oc {
}
