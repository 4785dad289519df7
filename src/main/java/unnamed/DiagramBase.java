package unnamed;

/**
 * A diagram IR as a streaming snapshot holds it; every IR is one ({@link DiagramData2} extends this).
 * The engine's name for it is {@link DiagramModel}.
 */
public interface DiagramBase extends DiagramModel {
}
