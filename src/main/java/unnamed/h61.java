/*
 * Abstract base holding a schema version and two identity hashes, with seven per-connection steps
 * that subclasses implement; g returns a gb0 saying whether the schema checked out.
 */
package unnamed;

/**
 * The schema of a Room database (Room's RoomOpenDelegate) under its short name: its version and
 * identity hashes, and the steps the database runs on a connection: a createAllTables,
 * b dropAllTables, c onCreate, d onOpen, e onPreMigrate, f onPostMigrate, g onValidateSchema.
 */
public abstract class h61 {
    public final int version;
    public final String identityHash;
    public final String legacyIdentityHash;

    /**
     * The values are fixed at construction, and subclasses supply them through super.
     */
    protected h61(int version, String identityHash, String legacyIdentityHash) {
        this.version = version;
        this.identityHash = identityHash;
        this.legacyIdentityHash = legacyIdentityHash;
    }

    public abstract void a(cf4 connection);

    public abstract void b(cf4 connection);

    public abstract void c(cf4 connection);

    public abstract void d(cf4 connection);

    public abstract void e(cf4 connection);

    public abstract void f(cf4 connection);

    public abstract gb0 g(cf4 connection);
}
