package unnamed;

import kotlinx.serialization.descriptors.SerialKind;

/**
 * The kind of a descriptor (kotlinx.serialization SerialKind): primitive kinds (PrimitiveKinds),
 * structure, enum, contextual and polymorphic kinds (SerialKinds). Each kind knows the served
 * kotlinx kind it stands for, so descriptors can be handed to the kotlinx Json engine.
 * Other areas keep unrelated static helpers in this class as well.
 */
public abstract class FlagUtils extends r02 {
    public final String kindName;
    public final SerialKind serialKind;

    protected FlagUtils(String kindName, SerialKind serialKind) {
        this.kindName = kindName;
        this.serialKind = serialKind;
    }

    public final SerialKind toSerialKind() {
        return this.serialKind;
    }

    /**
     * The project kind standing for a served kotlinx kind.
     */
    public static FlagUtils ofSerialKind(SerialKind kind) {
        for (FlagUtils k : SerialKinds.ALL) {
            if (k.serialKind == kind) {
                return k;
            }
        }
        throw new IllegalArgumentException("Unknown serial kind " + kind);
    }

    @Override
    public String toString() {
        return this.kindName;
    }
}
