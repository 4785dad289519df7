package unnamed;

/** A diagram IR under the name some files use; see {@link DiagramData2}. */
public interface DiagramIR extends DiagramData2 {
}
