package unnamed;

/** A draw scope under the name some drawing helpers use (its canvas may be transformed: TransformCanvas). */
public interface DrawTarget extends DrawScope {
}
