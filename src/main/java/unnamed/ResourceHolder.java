package unnamed;

/** A Resource closed directly when it is done with (WorkerTask kind 18). */
public interface ResourceHolder extends Resource {
}
