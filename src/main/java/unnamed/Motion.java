package unnamed;

/** The animation spec an approach animation runs (DownloadRecordStore.handle's target). */
public interface Motion extends AnimationSpec {
}
