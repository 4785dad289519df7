package unnamed;

/** The widget that shows a diagram block of a message ({@link DiagramBlockModel#widget}). */
public interface DiagramWidget {
}
