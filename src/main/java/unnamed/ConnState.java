/*
 * Interface constants that refer to three LoadStatus values, so == against either name matches.
 */
package unnamed;

/** A list's loading states under the names some actions compare with (see {@link LoadStatus}). */
public interface ConnState {
    LoadStatus IDLE = LoadStatus.IDLE;
    LoadStatus LOADING = LoadStatus.LOADING;
    LoadStatus REFRESHING = LoadStatus.REFRESHING;
}
