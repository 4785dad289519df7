package unnamed;

import kotlinx.serialization.descriptors.SerialKind;

/**
 * A primitive kind (kotlinx.serialization PrimitiveKind): the instances are in PrimitiveKinds.
 */
public final class PrimitiveKind extends FlagUtils {
    PrimitiveKind(String kindName, SerialKind serialKind) {
        super(kindName, serialKind);
    }
}
