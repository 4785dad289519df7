package unnamed;

/** Maps an image painter's state before it is shown (an image loader's state transform); identity by default. */
public interface StateTransform extends kotlin.jvm.functions.Function1 {
}
