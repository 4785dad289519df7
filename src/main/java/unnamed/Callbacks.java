package unnamed;

/**
 * A button's row content (rowScope, composer, changed) under the name ParamsUpdateAction gives it:
 * a three-argument function ({@link ComposeLambda}).
 */
public interface Callbacks extends ComposeLambda {
}
