package unnamed;

/** The channel a DownloadRecordStore.runAndWatch call watches for (it becomes the manager's ChannelId). */
public interface ChannelKey extends ChannelId {
}
