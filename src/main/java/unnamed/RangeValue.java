package unnamed;

/** A range a RangeTracker follows; trackers compare ranges with equals. (kt1) */
public interface RangeValue {
}
