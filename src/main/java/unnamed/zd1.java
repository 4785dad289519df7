package unnamed;

/** A modifier under this name (every modifier value is a {@link Modifier}, which extends it). */
public interface zd1 extends UiModifier {
}
