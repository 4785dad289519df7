/*
 * Records each argument by position in parallel arrays. A bind sets the type code at that position
 * and stores the value in the array for that type. Rebinding a position with another type replaces
 * the code but leaves the earlier value in its old array.
 */
package unnamed;

/**
 * A SQL query with its arguments kept by 1-based position (Room's RoomSQLiteQuery): per position
 * the type (1 long, 2 double, 3 string, 4 blob, 5 null) and the value in the array for that type.
 * ErdRenderer 1 binds them onto the compiled query. (erd)
 */
public final class BoundQuery {
    public final String sql;
    public final int[] types;
    public final long[] longs;
    public final double[] doubles;
    public final String[] strings;
    public final byte[][] blobs;

    public BoundQuery(String sql, int argCount) {
        this.sql = sql;
        // The arrays have one extra slot, so 1-based positions index them directly: argCount 3
        // gives length 4 and valid positions 1 to 3. Index 0 and any unbound position keep type 0.
        this.types = new int[argCount + 1];
        this.longs = new long[argCount + 1];
        this.doubles = new double[argCount + 1];
        this.strings = new String[argCount + 1];
        this.blobs = new byte[argCount + 1][];
    }

    public void bindLong(int index, long value) {
        this.types[index] = 1;
        this.longs[index] = value;
    }

    public void bindDouble(int index, double value) {
        this.types[index] = 2;
        this.doubles[index] = value;
    }

    public void bindString(int index, String value) {
        this.types[index] = 3;
        this.strings[index] = value;
    }

    public void bindBlob(int index, byte[] value) {
        this.types[index] = 4;
        this.blobs[index] = value;
    }

    public void bindNull(int index) {
        // Only the type code changes; any value stored at this index in the other arrays stays.
        this.types[index] = 5;
    }
}
