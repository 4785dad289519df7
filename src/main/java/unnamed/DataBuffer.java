package unnamed;

/** Another name for {@link Buffer} (the buffer a {@link BufferSource} reads ahead into). */
public interface DataBuffer {
}
