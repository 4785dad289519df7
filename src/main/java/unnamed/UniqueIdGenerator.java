/*
 * Hands out random ints that never repeat within the process. Each returned value goes into a
 * static list shared by all callers, and the method is synchronized on the class, so concurrent
 * callers cannot draw the same id.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Random;

public abstract class UniqueIdGenerator {
    public static final ArrayList usedIds = new ArrayList();
    public static final Random random = new Random();

    // Picks a random id below the given bound that has not been handed out yet.
    public static synchronized int nextUniqueId(int i) {
        while (true) {
            int min;
            // Bounds above 20000 draw from [i-10000, i) and smaller ones from [i/2, i); for
            // example, 100 gives 50..99 and 30000 gives 20000..29999.
            if (i > 20000) {
                min = i - 10000;
            } else {
                min = i / 2;
            }
            // nextInt needs a positive width, so i must be at least 1; for i = 1 the only
            // candidate is 0.
            int nextInt = random.nextInt(i - min) + min;
            // 1025 is never returned; drawing it, or any value already handed out, starts another
            // attempt.
            if (nextInt != 1025) {
                ArrayList usedIds = UniqueIdGenerator.usedIds;
                if (!usedIds.contains(nextInt)) {
                    // The list grows by one entry per returned id, and each contains check scans
                    // the whole list.
                    usedIds.add(Integer.valueOf(nextInt));
                    return nextInt;
                }
            }
        }
    }
}
