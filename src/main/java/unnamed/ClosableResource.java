package unnamed;

/** Something RankUtil.closeFinally closes (an AutoCloseable, ExecutorService, TypedArray or MediaMetadataRetriever). */
public interface ClosableResource {
}
