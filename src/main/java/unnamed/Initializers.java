/*
 * Holds static serializer singletons; serializer is a lambda that returns the same ZQ_PAYLOADS on
 * every call, never a new instance.
 */
package unnamed;

/**
 * Lazy initializers of serializers. serializer makes the polymorphic serializer of ZqPayload
 * (ZQ_PAYLOADS, where subtypes register theirs).
 */
public final class Initializers {
    public static final DelegateSerializer ZQ_PAYLOADS = new DelegateSerializer(ZqPayload.class);
    public static final ImageStore serializer = () -> ZQ_PAYLOADS;

    private Initializers() {
    }
}
