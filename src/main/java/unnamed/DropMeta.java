package unnamed;

/** A drop onto a drag-and-drop target (Compose's DragAndDropEvent); the text field's drop handler reads only the transfer data. */
public interface DropMeta {
}
