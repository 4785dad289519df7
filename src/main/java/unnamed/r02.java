package unnamed;

/**
 * The kind of a descriptor (kotlinx.serialization SerialKind) under its short name; FlagUtils is
 * the full class. Other areas keep unrelated static helpers here.
 */
public abstract class r02 {
}
