package unnamed;

/**
 * A modifier under the name BodyLambda gives it (the outer and inner modifiers of its boxed
 * content, made by {@link CloseUtil} / {@link CharUtils} and materialized by {@link CanvasFactory}).
 * Every {@link Modifier} is one.
 */
public interface Content extends UiModifier {
}
