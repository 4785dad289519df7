package unnamed;

/** A launched job as the files name it (kotlinx Job): cancel(null), join, ... Every job of ours is one. */
public interface TaskHandle extends JobHandle {
}
