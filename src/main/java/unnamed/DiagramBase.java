package unnamed;

/** A diagram IR as a streaming snapshot holds it; every IR is one ({@link DiagramData2} extends this). */
public interface DiagramBase {
}
