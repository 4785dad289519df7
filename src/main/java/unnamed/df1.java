package unnamed;

/** A flow of message ids whose arrival the chat list animates (kotlinx Flow under this name). */
public interface df1 extends kotlinx.coroutines.flow.Flow {
}
