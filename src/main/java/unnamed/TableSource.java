/*
 * Name-keyed lookup of table components. Callers must handle a null result.
 */
package unnamed;

/**
 * Where ChainedSuspendTask label 4 looks a table up by name: {@link #find} returns the table of
 * that name, or null when there is none.
 */
public interface TableSource {
    TableComponent find(String name);
}
