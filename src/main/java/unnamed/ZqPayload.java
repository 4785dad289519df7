package unnamed;

/**
 * The base of the payloads that ZqSerializer writes polymorphically; each subtype registers its
 * serializer with Initializers.ZQ_PAYLOADS.
 */
public abstract class ZqPayload {
}
