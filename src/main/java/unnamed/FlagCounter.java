/*
 * An AtomicInteger subclass whose only addition is a constructor taking the start value.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/** An atomic int (get / compareAndSet). */
public final class FlagCounter extends AtomicInteger {
    public FlagCounter(int initial) {
        super(initial);
    }
}
