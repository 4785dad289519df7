package unnamed;

/** A shape under the name a painting node gives the shape it fills (see {@link gp4}). */
public interface PaintSpec extends gp4 {
}
