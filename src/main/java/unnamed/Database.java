/*
 * Declares a driver's one operation: opening a connection to a named database file.
 */
package unnamed;

/** A database driver (Room's SQLiteDriver): openConnection(fileName) opens a new connection to that file. */
public interface Database {
    SqlConnection openConnection(String fileName);
}
