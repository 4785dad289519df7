/*
 * Gives callers a java.util.Random by returning the calling thread's ThreadLocalRandom.
 */
package unnamed;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

/** A source of random numbers (Kotlin's platform Random): random() is the java.util.Random behind it. */
public class RandomSource {
    public RandomSource() {
    }

    /** The generator: the current thread's. */
    public Random random() {
        // Fetched on each call and tied to the calling thread, so the result should be used on
        // that thread and not handed to others.
        return ThreadLocalRandom.current();
    }
}
