package unnamed;

/** Short name for a shape; see {@link ShapeBase}. */
public interface is1 extends gp4 {
}
