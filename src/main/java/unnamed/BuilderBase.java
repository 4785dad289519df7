package unnamed;

/** Base of the builder helper holders (BuilderUtils). Holds no state. */
public abstract class BuilderBase {
}
