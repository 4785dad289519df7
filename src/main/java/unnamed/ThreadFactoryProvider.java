package unnamed;

import java.util.concurrent.ThreadFactory;

/** The thread factory of DownloadRecordStore kind 16's executor (any java ThreadFactory). */
public interface ThreadFactoryProvider extends ThreadFactory {
}
