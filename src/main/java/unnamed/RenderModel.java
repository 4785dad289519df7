package unnamed;

/** A render model passed through unchanged (FieldSelector 11 is its identity). */
public interface RenderModel {
}
