package unnamed;

/**
 * A growable primitive array being filled by a deserializer (kotlinx PrimitiveArrayBuilder); the
 * byte, unsigned-int and other builders extend it.
 */
public abstract class AbstractBuffer extends BaseDoubleList {
}
