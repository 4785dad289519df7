package unnamed;

/**
 * Another name for {@link PrimitiveNode}: the base of JsonLiteral (j72) and JsonNull
 * (NullLiteral).
 */
public abstract class PrimitiveValue extends PrimitiveNode {
}
