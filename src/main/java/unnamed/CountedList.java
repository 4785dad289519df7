/*
 * Mutable pair of a raw item list and a separate int count.
 */
package unnamed;

import java.util.ArrayList;

public final class CountedList
{
    public ArrayList items;

    public int count;
}
