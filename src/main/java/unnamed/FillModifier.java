package unnamed;

/** A modifier under this name (a fill-size modifier); every modifier value ({@link Modifier}) is one. */
public interface FillModifier extends UiModifier {
}
