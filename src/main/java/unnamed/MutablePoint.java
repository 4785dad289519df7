package unnamed;

/** A remembered mutableStateOf(...) state under the name ClawScreenLambda casts it to ({@link SnapshotMutableState} implements it). */
public interface MutablePoint extends MutableState {
}
