package unnamed;

/**
 * An animation over vectors (Compose's VectorizedAnimationSpec), what an {@link AnimationSpec} makes
 * for a converter: DownloadRecordStore kind 23 (a spring over each component) is one; its value,
 * velocity and duration methods are declared by the interface DownloadRecordStore implements them
 * for (interpolateAt / sampleAt / span over {@link Vec3}).
 */
public interface AnimationNode {
}
