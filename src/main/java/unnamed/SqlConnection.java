package unnamed;

/** A database connection under this name (Room's SQLiteConnection = cf4); SqliteConnection is one. */
public interface SqlConnection extends cf4 {
}
