package unnamed;

/** A shape (Compose's Shape) under the name ParamsUpdateAction gives a button's shape; {@link ShapeBase} implements it. */
public interface StyleSpec {
}
