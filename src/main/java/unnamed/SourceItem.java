package unnamed;

/**
 * One source of a CombinedStateCollector: every element of its source list must be one (collect()
 * checks each by a cast). (kt1)
 */
public interface SourceItem {
}
