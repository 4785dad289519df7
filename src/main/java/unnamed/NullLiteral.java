/*
 * Singleton primitive value whose string form is the text null and which serializes through
 * NullLiteralSerializer's shared instance.
 */
package unnamed;

@SerializedWith(with = NullLiteralSerializer.class)
public final class NullLiteral extends PrimitiveValue {

    public static final NullLiteral INSTANCE = new NullLiteral();

    @Override
    public final String asString() {
        return "null";
    }

    public final ValueSerializer serializer() {
        return NullLiteralSerializer.INSTANCE;
    }
}
