package unnamed;

/** One element of a modifier chain (Compose's Modifier.Element); every modifier value is one (see {@link Modifier}). */
public interface UiModifierElement extends UiModifier {
}
