package unnamed;

/**
 * The plain tooltip's content padding (8 dp start/end, 4 dp top/bottom) as one modifier constant,
 * under the name ComposableLambda reads it by. A modifier name: {@link Modifier} extends it (so it
 * declares no default methods).
 */
public interface WrapModifier extends UiModifier {
    WrapModifier INSTANCE = UiModifiers.padding(ModifierCompanion.INSTANCE, 8f, 4f);
}
